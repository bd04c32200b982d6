// Stands in for the Hyphenate chat SDK's EMFileMessageBody: an attachment, named by the sender's local path
// (this stand-in uploads no attachments).
package com.hyphenate.chat;

public class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;

    public EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
