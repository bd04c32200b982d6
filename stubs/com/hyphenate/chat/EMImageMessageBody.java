// Stands in for the Hyphenate chat SDK's EMImageMessageBody: an image attachment.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(String localUrl) {
        super(localUrl);
    }
}
