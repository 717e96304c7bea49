// Stand-in for expandablerecyclerview (served only on the pre-androidx support library): a row that has child rows.
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
