// Stands in for the Hyphenate chat SDK's EMOptions: client settings (only empty-conversation loading acts here).
package com.hyphenate.chat;

public class EMOptions {
    private boolean loadEmptyConversations;

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setRequireAck(boolean value) {
    }

    public void setRequireDeliveryAck(boolean value) {
    }

    public void setAutoTransferMessageAttachments(boolean value) {
    }

    public void setAutoDownloadThumbnail(boolean value) {
    }

    public void setLoadEmptyConversations(boolean value) {
        loadEmptyConversations = value;
    }

    public boolean isLoadEmptyConversations() {
        return loadEmptyConversations;
    }
}
