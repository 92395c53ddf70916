package elbenex.commonlib.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

// Written from its callers (the guest-limit activities and their layouts): a LinearLayout that,
// while intercepting, keeps touches away from its children.
public class DispatchLinearLayout extends LinearLayout
{
    private boolean intercept;

    public DispatchLinearLayout(Context context)
    {
        super(context);
    }

    public DispatchLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept)
    {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return intercept || super.onInterceptTouchEvent(ev);
    }
}
