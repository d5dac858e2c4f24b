package cn.tellanor.pc.http.http.okgo.request;

import cn.tellanor.pc.http.http.okgo.callback.Callback;
import cn.tellanor.pc.http.http.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * POST请求: 表单(无参数时为空表单), multipart(带上传进度), json或文件体
 */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private LinkedHashMap<String, File> fileParams = new LinkedHashMap<>();
    private boolean isMultipart = false;
    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, File file) {
        fileParams.put(key, file);
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return this;
    }

    public PostRequest<T> upJson(String json) {
        requestBody = RequestBody.create(MEDIA_TYPE_JSON, json);
        return this;
    }

    public PostRequest<T> upFile(File file) {
        requestBody = RequestBody.create(MEDIA_TYPE_STREAM, file);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest(Callback<T> callback) {
        RequestBody body = requestBody;
        if (body == null) {
            if ((isMultipart && !urlParams.isEmpty()) || !fileParams.isEmpty()) {
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
                for (Map.Entry<String, File> entry : fileParams.entrySet()) {
                    File file = entry.getValue();
                    builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(guessMimeType(file.getName()), file));
                }
                body = new ProgressRequestBody(builder.build(), callback);
            } else {
                FormBody.Builder builder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                    builder.add(entry.getKey(), entry.getValue());
                }
                body = builder.build();
            }
        }
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag).post(body).build();
    }

    private static MediaType guessMimeType(String fileName) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return type == null ? MEDIA_TYPE_STREAM : MediaType.parse(type);
    }

    /**
     * 写出请求体时统计字节数, 最多每300ms在主线程回调一次进度
     */
    private class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<T> callback;

        ProgressRequestBody(RequestBody delegate, Callback<T> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink countingSink = Okio.buffer(new ForwardingSink(sink) {
                private long written = 0;
                private long lastTime = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = System.currentTimeMillis();
                    if (callback != null && (now - lastTime >= 300 || written == total)) {
                        lastTime = now;
                        final Progress progress = new Progress(written, total);
                        deliver(new Runnable() {
                            @Override
                            public void run() {
                                callback.uploadProgress(progress);
                            }
                        });
                    }
                }
            });
            delegate.writeTo(countingSink);
            countingSink.flush();
        }
    }
}
