package com.vellevia.mboapp.model.nativecomponent;

public interface UiDataInterface {

    public static enum FilterType {
        CALENDAR,
        SLIDER,
        CHECKBOX,
        MULTISELECTITEM,
        MULTISELECTBOX,
        TAB,
        TOGGLE_BUTTON;

        public static m7.a_2 getEntries() {
            return entries;
        }

        /**
         * Built once from values() at enum initialization. getEntries returns this same instance
         * every time.
         */
        private static final m7.a_2 entries = H6.a_2.G(values());
    }

    public FilterType getFilterType();

    public void setFilterType(FilterType filterType);
}
