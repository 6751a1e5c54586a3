/* Stand-in for the permission library (not served under these names): what runs after a request. */
package com.yanzhenjie.permission;

import java.util.List;

public interface a {
    void a(List<String> permissions);
}
