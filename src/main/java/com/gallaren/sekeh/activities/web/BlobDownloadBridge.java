/*
 * Receives blob downloads from page JavaScript and turns them into shared cache files.
 * buildBlobScript produces a javascript: URL that fetches a blob URL inside the page, reads it as
 * a data URL and calls getBase64FromBlobData on the object registered as "Android". That call
 * picks an extension from the MIME type, decodes the Base64 payload into a file under the cache
 * "images" directory, then passes the absolute path and MIME type to the ShareListener. The
 * listener must be set before the script runs, or the file is written but never shared.
 */
package com.gallaren.sekeh.activities.web;

import android.content.Context;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.Date;

public class BlobDownloadBridge {
    private Context context;
    private ShareListener shareListener;

    public BlobDownloadBridge(Context context) {
        this.context = context;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Entry point for the injected script; the MIME type comes from the blob response's
     * Content-Type header.
     */
    @JavascriptInterface
    public void getBase64FromBlobData(String base64Data, String mimeType) {
        saveDownloadedFile(base64Data, mimeType);
    }

    private void saveDownloadedFile(String base64Data, String mimeType) {
        // The locale date-time text only changes once per displayed time unit, and the stream
        // below is opened without append, so two saves with the same formatted time write to the
        // same file.
        String timeStamp = java.text.DateFormat.getDateTimeInstance().format(new Date());
        String fileName = "";
        // A null MIME type is treated as empty; any type not listed leaves fileName empty, so for
        // example "text/plain" produces "Sekeh_<timestamp>" with no "_.ext" suffix.
        switch (mimeType == null ? "" : mimeType) {
            case "image/jpg":
            case "image/jpeg":
                fileName = "_.jpeg";
                break;
            case "image/png":
            case "image/apng":
                fileName = "_.png";
                break;
            case "image/gif":
                fileName = "_.gif";
                break;
            case "application/msword":
                fileName = "_.doc";
                break;
            case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                fileName = "_.docx";
                break;
            case "application/pdf":
                fileName = "_.pdf";
                break;
            case "application/zip":
                fileName = "_.zip";
                break;
        }

        // The mkdirs result is not checked, and the listener below is called whether or not
        // writeBase64ToFile managed to write anything.
        File directory = new File(context.getCacheDir(), "images");
        if (!directory.isDirectory()) directory.mkdirs();
        File file = new File(directory, "/" + "Sekeh_" + timeStamp + fileName);
        writeBase64ToFile(base64Data, file, mimeType);

        if (shareListener != null) {
            shareListener.shareFile(file.getAbsolutePath(), mimeType);
        }
    }

    /**
     * Only strings that start with "blob" get the fetch script; any other input yields a script
     * that only logs to the console.
     */
    public static String buildBlobScript(String blobUrl) {
        if (blobUrl.startsWith("blob")) {
            return "javascript: var xhr = new XMLHttpRequest();" +
                    "xhr.open('GET', '" + blobUrl + "', true);" +
                    "xhr.setRequestHeader('Content-type','application/json');" +
                    "xhr.responseType = 'blob';" +
                    "xhr.onload = function(e) {" +
                    "    if (this.status == 200) {" +
                    "        var blobFile = this.response;" +
                    "        var contentType = xhr.getResponseHeader('Content-Type');" +
                    "        var reader = new FileReader();" +
                    "        reader.readAsDataURL(blobFile);" +
                    "        reader.onloadend = function() {" +
                    "            base64data = reader.result;" +
                    "            Android.getBase64FromBlobData(base64data,contentType);" +
                    "        }" +
                    "    }" +
                    "};" +
                    "xhr.send();";
        }
        return "javascript: console.log('It is not a Blob URL');";
    }

    private void writeBase64ToFile(String base64,File file, String mimeType) {
        try {
            // Strips the data URL prefix up to the first comma, so "data:image/png;base64,AAAA"
            // becomes "AAAA". Without a comma, indexOf returns -1 and the whole string is kept.
            base64 = base64.substring(base64.indexOf(',') + 1);
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which the
            // catch below absorbs.
            byte[] fileBytes = Base64.decode(base64, 0);
            FileOutputStream os = new FileOutputStream(file, false);
            os.write(fileBytes);
            os.flush();
            os.close();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Implemented by WebViewActivity, which turns the path into a FileProvider content URI.
     */
    public interface ShareListener {
        void shareFile(String fileUri, String mimeType);
    }
}
