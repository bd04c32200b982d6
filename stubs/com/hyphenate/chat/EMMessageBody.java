// Stands in for the Hyphenate chat SDK's EMMessageBody: the content of a message (fields travel as its JSON body).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
