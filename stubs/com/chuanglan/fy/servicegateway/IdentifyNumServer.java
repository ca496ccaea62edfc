// Stand-in for the caller-identification server (gRPC services
// com.chuanglan.fy.servicegateway.api.server.grpc.service.*), which can't be had. A small working
// server on this machine: it checks each request's signature, decrypts it with the key both sides
// derive (SignUtil over the app's signing-certificate MD5, the nonce and the time), answers number
// queries from its own table, and keeps the marks, corrections and reports it receives. The app
// reaches it at the address in its setting (ApiConfig.baseUrl, e.g. http://127.0.0.1:<port>).
// The offline dictionary files it serves are those in the folder named by the setting
// aegis.marisa.dir, one sub-folder a country (e.g. <dir>/KE/ke.mdict): it lists a country's files
// with their MD5 and version (the file's time) and serves their bytes over HTTP.
// The messages are read and written by field number, as the app's protobuf-lite classes define them.
package com.chuanglan.fy.servicegateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.transsion.ulife.utils.SignUtil;

import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.ServerProvider;
import io.grpc.ServerRegistry;
import io.grpc.ServerServiceDefinition;
import io.grpc.stub.ServerCalls;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class IdentifyNumServer {
    private static final String PACKAGE = "com.chuanglan.fy.servicegateway.api.server.grpc.service.";
    private static final String OK = "000000";

    /** One number the server knows: name, marker, logo, description, version. */
    public static final class Entry {
        public final String name;
        public final String marker;
        public final String version;

        public Entry(String name, String marker, String version) {
            this.name = name;
            this.marker = marker;
            this.version = version;
        }
    }

    private final String packageName;
    private final String certMd5;
    private final Map<String, Entry> numbers = new ConcurrentHashMap<>();
    private final List<Map<Integer, String>> marks = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<Integer, String>> corrections = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<Integer, String>> reports = Collections.synchronizedList(new ArrayList<>());
    private Server server;
    private HttpServer files;

    /** packageName and certMd5 are the app's, which the real server knows from its registration. */
    public IdentifyNumServer(String packageName, String certMd5) {
        this.packageName = packageName;
        this.certMd5 = certMd5;
    }

    public void put(String fmNum, Entry entry) {
        numbers.put(fmNum, entry);
    }

    /** Received marks, corrections and reports: field number to value, as the app sent them. */
    public List<Map<Integer, String>> marks() {
        return marks;
    }

    public List<Map<Integer, String>> corrections() {
        return corrections;
    }

    public List<Map<Integer, String>> reports() {
        return reports;
    }

    /** Starts on a free port of this machine and returns it. */
    public int start() throws IOException {
        return start(0);
    }

    /** Starts on the given port of this machine (0: a free one) and returns it. */
    public int start(int port) throws IOException {
        registerTransport();
        files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/marisa/", this::download);
        files.start();
        server = ServerBuilder.forPort(port)
                .addService(service("UserQueryService", "QueryIdentifyNum", this::query))
                .addService(service("UserTagService", "UserTagInfo", r -> keep(r, marks)))
                .addService(service("UserCorrectTagService", "UserCorrectTagInfo", r -> keep(r, corrections)))
                .addService(service("UserReportNumService", "UserReportNumInfo", r -> keep(r, reports)))
                .addService(service("MarisaFileService", "QueryMarisaFileInfo", this::marisaFiles))
                .build().start();
        return server.getPort();
    }

    /**
     * gRPC finds no server transport by itself inside an Android runtime (it looks only for client
     * ones there), so the JVM's Netty transport is registered by name.
     */
    private static void registerTransport() {
        try {
            ServerRegistry.getDefaultRegistry().register((ServerProvider)
                    Class.forName("io.grpc.netty.NettyServerProvider").getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("grpc-netty is needed on the class path", e);
        }
    }

    public void stop() {
        if (server != null) {
            server.shutdownNow();
            files.stop(0);
        }
    }

    private ServerServiceDefinition service(String name, String method, Function<byte[], byte[]> handler) {
        MethodDescriptor<byte[], byte[]> descriptor = MethodDescriptor.<byte[], byte[]>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(PACKAGE + name, method))
                .setRequestMarshaller(BYTES).setResponseMarshaller(BYTES).build();
        return ServerServiceDefinition.builder(PACKAGE + name)
                .addMethod(descriptor, ServerCalls.asyncUnaryCall((request, observer) -> {
                    observer.onNext(handler.apply(request));
                    observer.onCompleted();
                })).build();
    }

    /** The request's plain payload, or null when its signature doesn't match. */
    private byte[] open(byte[] request, byte[][] keyOut) {
        Map<Integer, List<ByteString>> f = fields(request);
        byte[] data = first(f, 1).toByteArray();
        byte[] ts = first(f, 2).toByteArray();
        byte[] nonce1 = first(f, 4).toByteArray();
        byte[] nonce2 = first(f, 5).toByteArray();
        byte[] md5 = certMd5.getBytes(StandardCharsets.UTF_8);
        String signature = SignUtil.sign(packageName, data, nonce1, ts, md5);
        if (!signature.equals(first(f, 3).toStringUtf8())) {
            return null;
        }
        keyOut[0] = Arrays.copyOf(SignUtil.sign(packageName, md5, nonce2, ts, md5)
                .getBytes(StandardCharsets.UTF_8), 16);
        return aes(Cipher.DECRYPT_MODE, data, keyOut[0]);
    }

    private byte[] query(byte[] request) {
        byte[][] key = new byte[1][];
        byte[] plain = open(request, key);
        if (plain == null) {
            return status("401", ByteString.EMPTY);
        }
        // QueryRequest {1 device, 2 DataMessage {1 repeated CallRecordInfo {1 num, 2 fmnum, 6 version}}}
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        for (ByteString record : fields(first(fields(plain), 2).toByteArray()).getOrDefault(1, List.of())) {
            Map<Integer, List<ByteString>> r = fields(record.toByteArray());
            String fmNum = first(r, 2).toStringUtf8();
            Entry entry = numbers.get(fmNum);
            if (entry == null) {
                continue;
            }
            // ModuleInfo {1 num, 2 fmnum, 3 name, 4 logo, 5 marker, 6 description, 7 version,
            // 8 expireDuration, 9 authType, 10 tagNum}
            byte[] item = message(1, first(r, 1).toStringUtf8(), 2, fmNum, 3, entry.name, 5, entry.marker,
                    7, entry.version, 8, "3600", 9, "1", 10, "0");
            writeBytes(list, 1, item);
        }
        return status(OK, ByteString.copyFrom(aes(Cipher.ENCRYPT_MODE, list.toByteArray(), key[0])));
    }

    /** The dictionary files of the folder in aegis.marisa.dir for the country the app sends. */
    private byte[] marisaFiles(byte[] request) {
        byte[][] key = new byte[1][];
        byte[] plain = open(request, key);
        if (plain == null) {
            return status("401", ByteString.EMPTY);
        }
        // CountryCodeMessage {1 countryCode}
        String country = first(fields(plain), 1).toStringUtf8();
        String dir = System.getProperty("aegis.marisa.dir");
        File[] list = dir == null || country.isEmpty() ? null : new File(dir, country).listFiles(File::isFile);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (File file : list == null ? new File[0] : list) {
            // MarisaFileDataResponse {1 repeated FileInfo {1 name, 2 fileMd5, 3 url, 4 createTime}}
            String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/marisa/" + country + "/" + file.getName();
            writeBytes(data, 1, message(1, file.getName(), 2, md5(file), 3, url,
                    4, String.valueOf(file.lastModified() / 1000)));
        }
        return status(OK, ByteString.copyFrom(aes(Cipher.ENCRYPT_MODE, data.toByteArray(), key[0])));
    }

    private void download(HttpExchange exchange) throws IOException {
        String dir = System.getProperty("aegis.marisa.dir");
        File file = dir == null ? null : new File(dir, exchange.getRequestURI().getPath().substring("/marisa/".length()));
        if (file == null || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private static String md5(File file) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] keep(byte[] request, List<Map<Integer, String>> into) {
        byte[][] key = new byte[1][];
        byte[] plain = open(request, key);
        if (plain == null) {
            return message(1, "401", 2, "bad signature");
        }
        // {1 device, 2 gen}: every field of gen is text.
        Map<Integer, String> gen = new LinkedHashMap<>();
        fields(first(fields(plain), 2).toByteArray()).forEach((n, v) -> gen.put(n, v.get(0).toStringUtf8()));
        into.add(gen);
        return message(1, OK, 2, "ok");
    }

    private static byte[] status(String code, ByteString data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeBytes(out, 1, code.getBytes(StandardCharsets.UTF_8));
        writeBytes(out, 3, data.toByteArray());
        return out.toByteArray();
    }

    /** A message of text fields given as number, value pairs. */
    private static byte[] message(Object... pairs) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < pairs.length; i += 2) {
            writeBytes(out, (Integer) pairs[i], ((String) pairs[i + 1]).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static void writeBytes(ByteArrayOutputStream out, int field, byte[] value) {
        try {
            CodedOutputStream coded = CodedOutputStream.newInstance(out);
            coded.writeByteArray(field, value);
            coded.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Length-delimited fields by number; other wire types are skipped. */
    private static Map<Integer, List<ByteString>> fields(byte[] message) {
        Map<Integer, List<ByteString>> result = new LinkedHashMap<>();
        try {
            CodedInputStream in = CodedInputStream.newInstance(message);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    result.computeIfAbsent(WireFormat.getTagFieldNumber(tag), n -> new ArrayList<>()).add(in.readBytes());
                } else {
                    in.skipField(tag);
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return result;
    }

    private static ByteString first(Map<Integer, List<ByteString>> fields, int number) {
        List<ByteString> values = fields.get(number);
        return values == null ? ByteString.EMPTY : values.get(0);
    }

    private static byte[] aes(int mode, byte[] data, byte[] key) {
        if (data.length == 0) {
            return data;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static final MethodDescriptor.Marshaller<byte[]> BYTES = new MethodDescriptor.Marshaller<byte[]>() {
        @Override
        public InputStream stream(byte[] value) {
            return new ByteArrayInputStream(value);
        }

        @Override
        public byte[] parse(InputStream stream) {
            try {
                return stream.readAllBytes();
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    };
}
