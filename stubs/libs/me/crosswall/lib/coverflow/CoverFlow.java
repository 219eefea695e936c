// Stands in for me.crosswall.lib.coverflow.CoverFlow: its Builder sets the pager margin and a scaling page transformer.
package me.crosswall.lib.coverflow;

import android.support.v4.view.LinkagePager;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverFlow {

    public static class Builder {
        private LinkagePager pager;
        private float pagerMargin, scale, spaceSize, rotationY;

        public Builder withLinkage(LinkagePager pager) {
            this.pager = pager;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public Builder rotationY(float rotationY) {
            this.rotationY = rotationY;
            return this;
        }

        /** 中间页原大，离中间每隔一页缩小 scale，并向中间靠拢 spaceSize 像素、绕 Y 轴转 rotationY 度 */
        public void build() {
            pager.setPageMargin((int) pagerMargin);
            pager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float d = Math.min(1f, Math.abs(position));
                    float s = 1f - scale * d;
                    page.setScaleX(s);
                    page.setScaleY(s);
                    page.setTranslationX(-Math.signum(position) * spaceSize * d);
                    page.setRotationY(-Math.signum(position) * rotationY * d);
                }
            });
        }
    }
}
