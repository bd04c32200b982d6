// Stands in for the Hyphenate chat SDK's EMTextMessageBody: a text message's content (JSON body {"text"}).
package com.hyphenate.chat;

public class EMTextMessageBody extends EMMessageBody {
    private final String text;

    public EMTextMessageBody(String text) {
        this.text = text;
    }

    public String getMessage() {
        return text;
    }
}
