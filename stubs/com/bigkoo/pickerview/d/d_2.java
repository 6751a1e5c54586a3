/* Stand-in for the picker library (not served under these names): an options picker's choice. */
package com.bigkoo.pickerview.d;

import android.view.View;

public interface d_2 {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
