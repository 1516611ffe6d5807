// Stand-in for Google App Indexing (com.google.android.gms.appindexing.Thing): the content an action is on.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {

    /**
     * Name and URL are dropped.
     */
    public static class Builder {

        public Builder setName(String name) {
            return this;
        }

        public Builder setUrl(Uri url) {
            return this;
        }

        public Thing build() {
            return new Thing();
        }
    }
}
