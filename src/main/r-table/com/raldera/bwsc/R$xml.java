/*
 * Resource id constants for two XML resources, looked up by field name.
 */
package com.raldera.bwsc;

public final class R$xml {
    public static final int jshare_file_provider_paths = 0x7f150000;
    public static final int network_security_config = 0x7f150001;
}
