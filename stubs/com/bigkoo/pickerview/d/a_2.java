/* Stand-in for the picker library: hands an options picker's own layout to its caller. */
package com.bigkoo.pickerview.d;

import android.view.View;

public interface a_2 {
    void customLayout(View v);
}
