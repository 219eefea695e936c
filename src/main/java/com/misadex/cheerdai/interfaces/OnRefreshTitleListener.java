/*
 * Single callback receiving a list of integer wrongState values to refresh with.
 */
package com.misadex.cheerdai.interfaces;

import java.util.List;

public interface OnRefreshTitleListener{
    void refresh(List<Integer> wrongState);
}
