package com.transsion.aicore.llmclient;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client's AIDL contract with the AI core LLM service (package com.transsion.aicore.llm, an
 * outside app): the older calls (initModel ... getSupportLanguage) and the scene-tagged ones of
 * service version 201 and later. The service implements Stub; this app only talks to it through
 * asInterface, so the proxy writes each call in AIDL's parcel form.
 */
public interface IAICoreLLMService extends IInterface {
    String DESCRIPTOR = "com.transsion.aicore.llmclient.IAICoreLLMService";

    boolean initModel(int serviceType, IResponseCallback callback) throws RemoteException;

    String pushQueryAsync(String content, int sceneType, String language) throws RemoteException;

    String pushQueryStream(String content, int sceneType, int streamStatus, String language) throws RemoteException;

    void cancelTask(String taskId) throws RemoteException;

    void destroyModel() throws RemoteException;

    boolean destroyLLMService() throws RemoteException;

    LanguageList getSupportLanguage() throws RemoteException;

    boolean initBaseModel(int serviceType, int sceneTag, int priorityValue, IResponseCallback callback)
            throws RemoteException;

    String sendData(int sceneTag, int priorityValue, String content, int sceneType, String language)
            throws RemoteException;

    String sendDataByStream(int sceneTag, int priorityValue, String content, int sceneType, int streamStatus,
            String language) throws RemoteException;

    void cancelGenerate(int sceneTag, String taskId) throws RemoteException;

    void destroyLLM(int sceneTag) throws RemoteException;

    abstract class Stub extends Binder implements IAICoreLLMService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IAICoreLLMService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAICoreLLMService ? (IAICoreLLMService) local : new Proxy(binder);
        }
    }

    /** Transaction codes follow the order of the methods above, as AIDL numbers them. */
    final class Proxy implements IAICoreLLMService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }

        private interface Args {
            void write(Parcel data);
        }

        /** Sends call number n; the reply parcel is returned positioned after the status. */
        private Parcel call(int n, Args args, Parcel reply) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                args.write(data);
                remote.transact(IBinder.FIRST_CALL_TRANSACTION + n, data, reply, 0);
                reply.readException();
                return reply;
            } finally {
                data.recycle();
            }
        }

        private boolean callBoolean(int n, Args args) throws RemoteException {
            Parcel reply = Parcel.obtain();
            try {
                return call(n, args, reply).readInt() != 0;
            } finally {
                reply.recycle();
            }
        }

        private String callString(int n, Args args) throws RemoteException {
            Parcel reply = Parcel.obtain();
            try {
                return call(n, args, reply).readString();
            } finally {
                reply.recycle();
            }
        }

        private void callVoid(int n, Args args) throws RemoteException {
            Parcel reply = Parcel.obtain();
            try {
                call(n, args, reply);
            } finally {
                reply.recycle();
            }
        }

        private static IBinder binder(IResponseCallback callback) {
            return callback == null ? null : callback.asBinder();
        }

        @Override
        public boolean initModel(int serviceType, IResponseCallback callback) throws RemoteException {
            return callBoolean(0, d -> {
                d.writeInt(serviceType);
                d.writeStrongBinder(binder(callback));
            });
        }

        @Override
        public String pushQueryAsync(String content, int sceneType, String language) throws RemoteException {
            return callString(1, d -> {
                d.writeString(content);
                d.writeInt(sceneType);
                d.writeString(language);
            });
        }

        @Override
        public String pushQueryStream(String content, int sceneType, int streamStatus, String language)
                throws RemoteException {
            return callString(2, d -> {
                d.writeString(content);
                d.writeInt(sceneType);
                d.writeInt(streamStatus);
                d.writeString(language);
            });
        }

        @Override
        public void cancelTask(String taskId) throws RemoteException {
            callVoid(3, d -> d.writeString(taskId));
        }

        @Override
        public void destroyModel() throws RemoteException {
            callVoid(4, d -> { });
        }

        @Override
        public boolean destroyLLMService() throws RemoteException {
            return callBoolean(5, d -> { });
        }

        @Override
        public LanguageList getSupportLanguage() throws RemoteException {
            Parcel reply = Parcel.obtain();
            try {
                call(6, d -> { }, reply);
                return reply.readInt() != 0 ? LanguageList.CREATOR.createFromParcel(reply) : null;
            } finally {
                reply.recycle();
            }
        }

        @Override
        public boolean initBaseModel(int serviceType, int sceneTag, int priorityValue, IResponseCallback callback)
                throws RemoteException {
            return callBoolean(7, d -> {
                d.writeInt(serviceType);
                d.writeInt(sceneTag);
                d.writeInt(priorityValue);
                d.writeStrongBinder(binder(callback));
            });
        }

        @Override
        public String sendData(int sceneTag, int priorityValue, String content, int sceneType, String language)
                throws RemoteException {
            return callString(8, d -> {
                d.writeInt(sceneTag);
                d.writeInt(priorityValue);
                d.writeString(content);
                d.writeInt(sceneType);
                d.writeString(language);
            });
        }

        @Override
        public String sendDataByStream(int sceneTag, int priorityValue, String content, int sceneType,
                int streamStatus, String language) throws RemoteException {
            return callString(9, d -> {
                d.writeInt(sceneTag);
                d.writeInt(priorityValue);
                d.writeString(content);
                d.writeInt(sceneType);
                d.writeInt(streamStatus);
                d.writeString(language);
            });
        }

        @Override
        public void cancelGenerate(int sceneTag, String taskId) throws RemoteException {
            callVoid(10, d -> {
                d.writeInt(sceneTag);
                d.writeString(taskId);
            });
        }

        @Override
        public void destroyLLM(int sceneTag) throws RemoteException {
            callVoid(11, d -> d.writeInt(sceneTag));
        }
    }
}
