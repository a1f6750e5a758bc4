package com.melnenix.librarybase;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886133;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951626;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132082708;

        private xml() {
        }
    }
}
