/*
 * A category tree three levels deep: top-level DataBean entries hold ChildrenBeanX entries, which
 * hold ChildrenBean leaves. Only the leaves carry an id, so a category picked by id always comes
 * from the third level. The two upper levels hold a name, a click flag and their children.
 */
package com.cydenex.material.ui.home.bean;

import com.cydenex.material.baseBean.BaseBean;

import java.util.List;

/**
 * Three-level product category tree; click is the selection state kept by the screen.
 */
public class CategoryListBean extends BaseBean {

    /**
     * Null unless something fills it, so code that walks the tree should check it first, and each
     * children list below as well.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * The only field with a setter. Setting it changes no other entry, so keeping a single
         * entry marked is up to the code that calls setClick.
         */
        private boolean click;
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public static class ChildrenBeanX {

            private String name;
            private boolean click;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public boolean isClick() {
                return click;
            }

            public void setClick(boolean click) {
                this.click = click;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public static class ChildrenBean {

                /**
                 * The only identifier in the tree; the two upper levels are told apart by name and
                 * position alone.
                 */
                private long id;
                private String name;

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
