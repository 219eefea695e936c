// Stands in for LinkagePager of me.crosswall.lib.coverflow: a ViewPager that keeps its linked pager on the same page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class LinkagePager extends ViewPager {
    private LinkagePager linkagePager;

    public LinkagePager(Context context) {
        this(context, null);
    }

    public LinkagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 对方已在该页时不再回传，两边互相联动不会循环
                if (linkagePager != null && linkagePager.getCurrentItem() != position) {
                    linkagePager.setCurrentItem(position);
                }
            }
        });
    }

    /** 本页变化时 pager 跟随；双向联动需两边各设一次 */
    public void setLinkagePager(LinkagePager pager) {
        this.linkagePager = pager;
    }
}
