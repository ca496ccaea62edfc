/*
 * Exports contacts on a background task that starts in the constructor. Mode 0 passes the ids to
 * ContactExportHelper. Mode 1 joins the contacts' lookup keys into one multi-vCard Uri, copies its
 * content into a cache file and returns that file's FileProvider Uri. The outcome goes to the
 * weakly held Callback. Each of the three terminal callbacks clears the static instance so that
 * getInstance() can start another export.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract.Contacts;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.android.contacts.R;
import com.trans.phone.extuitls.util.ThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class VCardExporter {
    /**
     * Reset to null when the task ends.
     */
    public static VCardExporter instance;
    /**
     * Both references are weak, so a collected context makes doInBackground() and copyToCache()
     * return null, and a collected callback is skipped.
     */
    public final WeakReference<Context> contextRef;
    public final WeakReference<Callback> callbackRef;
    public final int mode;
    /**
     * The ids are copied into this exporter's own list, so later changes to the caller's list do
     * not reach the background loop.
     */
    public final ArrayList<String> contactIds = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    public VCardExporter(Context context, int mode, ArrayList<String> contactIds, Callback callback) {
        this.contextRef = new WeakReference<>(context);
        this.mode = mode;
        this.contactIds.clear();
        this.contactIds.addAll(contactIds);
        this.callbackRef = new WeakReference<>(callback);
        ThreadUtils.execute(new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                if (contextRef.get() == null) {
                    return null;
                }
                Object result = null;
                // Any mode other than 0 or 1 leaves result null, which then goes to onSuccess().
                if (mode == 0) {
                    result = ContactExportHelper.exportContacts(contextRef.get(), VCardExporter.this.contactIds);
                }else if (mode == 1){
                    StringBuilder builder = new StringBuilder();
                    //Fetch each contact's lookup key and append the encoded string to a temporary buffer
                    for (String contactId : VCardExporter.this.contactIds) {
                        // A non-numeric id throws NumberFormatException out of doInBackground().
                        Uri contactUri = ContentUris.withAppendedId(Contacts.CONTENT_URI, Long.parseLong(contactId));
                        Uri lookupUri = Contacts.getLookupUri(contextRef.get().getContentResolver(), contactUri);
                        // A contact with no lookup Uri is skipped rather than failing the export.
                        if (lookupUri == null) {
                            continue;
                        }
                        List<String> paths = lookupUri.getPathSegments();
                        if (paths.size() < 2) {
                            continue;
                        }
                        // A lookup Uri looks like .../contacts/lookup/<key>/<id>, so the key is
                        // the second-to-last segment.
                        String lookUpKey = paths.get(paths.size() - 2);
                        // Keys are joined with ':'. Each key is encoded first, so a ':' inside a
                        // key becomes %3A and cannot be read as a separator. For example, keys a
                        // and b give "a:b", which is then encoded again as the appended path
                        // segment.
                        if (builder.length() > 0) {
                            builder.append(':');
                        }
                        builder.append(Uri.encode(lookUpKey));
                    }
                    //Create a multi-vcard URI out of all the encoded lookup keys
                    Uri uri =  Uri.withAppendedPath(Contacts.CONTENT_MULTI_VCARD_URI,
                            Uri.encode(builder.toString()));
                    // If every contact was skipped, the Uri ends in an empty segment. A copy
                    // failure throws IllegalStateException out of doInBackground().
                    result = copyToCache(uri);
                }
                return result;
            }

            @Override
            public void onCancel() {
                super.onCancel();
                if (callbackRef.get()!=null){
                    callbackRef.get().onCancelled();
                }
                // Clearing the instance on cancel, failure and success alike allows a new exporter
                // afterwards.
                instance = null;
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                if (callbackRef.get()!=null){
                    callbackRef.get().onFailed(t);
                }
                instance = null;
            }

            @Override
            public void onSuccess(@Nullable Object data) {
                if (callbackRef.get()!=null){
                    callbackRef.get().onSuccess(mode,data);
                }
                instance = null;
            }
        });

    }

    /**
     * While an export is running, this returns that exporter and ignores the new arguments.
     */
    public static VCardExporter getInstance(Context context, int mode, ArrayList<String> contactIds, Callback callback) {
        if (instance == null){
            instance = new VCardExporter(context,mode,contactIds,callback);
        }
        return instance;
    }

    /**
     * The file name has one-second resolution, so two exports in the same second get the same
     * file. Locale.US keeps the timestamp digits ASCII.
     */
    public final File createOutputFile() {
        // 生成带时间戳的文件名
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String fileName = "vcards_" + timeStamp + ".vcf";

        // 使用应用私有缓存目录
        File cacheDir = contextRef.get().getCacheDir();
        return new File(cacheDir, fileName);
    }

    /**
     * 将VCard Uri内容复制到私有缓存目录
     * @param vcardUri 原始VCard文件Uri
     * @return 缓存文件的Uri（FileProvider格式）
     */
    public Uri copyToCache(Uri vcardUri) {
        if (vcardUri == null || contextRef.get() == null) {
            return null;
        }

        // The returned Uri uses the FileProvider authority from the
        // contacts_file_provider_authority string resource.
        File cacheFile = createOutputFile();

        // Try-with-resources closes both streams. If openInputStream returns null, the read throws
        // NullPointerException, which is handled like any other copy failure.
        try (InputStream in = contextRef.get().getContentResolver().openInputStream(vcardUri);
             OutputStream out = new FileOutputStream(cacheFile)) {

            byte[] buffer = new byte[8096]; // 使用8096字节缓冲区
            int length;

            // 从联系人提供程序流复制到缓存文件流
            while ((length = in.read(buffer)) != -1) {
                // Only the bytes read are written, so a short final chunk is copied exactly.
                out.write(buffer, 0, length);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is deleted before the wrapped exception is rethrown, so a failed
            // copy leaves no cache file behind.
            cacheFile.delete();
            throw new IllegalStateException(e);
        }
        // 转换为FileProvider Uri
        return FileProvider.getUriForFile(
                contextRef.get(),
                contextRef.get().getString(R.string.contacts_file_provider_authority),
                cacheFile);
    }

    /**
     * onSuccess() receives the mode so the receiver knows what data holds: a Uri for mode 1,
     * ContactExportHelper's return value for mode 0, and null otherwise.
     */
    public interface Callback{
        void onFailed(Throwable t);
        void onCancelled();
        void onSuccess(int mode, Object data);
    }
}
