// Stands in for the UI kit's EaseUserProfileProvider (the project's EaseIMKit fork): nickname and avatar of a chat user.
package com.hyphenate.easeui.provider;

import com.hyphenate.easeui.domain.EaseUser;

public interface EaseUserProfileProvider {
    /** Null when the user is unknown. */
    EaseUser getUser(String username);
}
