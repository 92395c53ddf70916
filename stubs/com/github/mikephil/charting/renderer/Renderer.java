// Stand-in for MPAndroidChart: base of the chart renderers, holding the view port.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Renderer {
    protected final ViewPortHandler a_6;

    protected Renderer(ViewPortHandler viewPortHandler) {
        a_6 = viewPortHandler;
    }
}
