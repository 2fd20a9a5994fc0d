package com.okta.authfoundation;

public final class R {

    public static final class string {
        public static int androidx_startup = 2131886114;

        private string() {
        }
    }

    private R() {
    }
}
