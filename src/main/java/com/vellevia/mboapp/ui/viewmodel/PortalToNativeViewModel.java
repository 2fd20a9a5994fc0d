/*
 * Turns JSON strings posted on the default EventBus into UI state for native pop-ups, and turns
 * the user's choice back into JSON for the portal. onPortalEvent parses the string with Gson,
 * stores the result in portalToNativeData, and by the payload's parentType runs one of three
 * builders and posts a NativeComponentState to portalToNativeState. setDataToPortal later reads
 * that same stored payload to build the reply and posts it, with the payload's listener name, to
 * nativeToPortalJson. The constructor registers the instance with EventBus and onCleared
 * unregisters it, while registerEventBus and unRegisterEventBus let the screen stop and resume
 * delivery in between.
 */
package com.vellevia.mboapp.ui.viewmodel;

import com.google.gson.Gson;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vellevia.mboapp.core.platform.BaseViewModel;
import com.vellevia.mboapp.model.nativecomponent.CalendarUiData;
import com.vellevia.mboapp.model.nativecomponent.MultiSelectItem;
import com.vellevia.mboapp.model.nativecomponent.MultiSelectList;
import com.vellevia.mboapp.model.nativecomponent.NativeToPortalModel;
import com.vellevia.mboapp.model.nativecomponent.SelectOptionUiData;
import com.vellevia.mboapp.model.nativecomponent.SliderUiData;
import com.vellevia.mboapp.model.nativecomponent.SortOptionUiData;
import com.vellevia.mboapp.model.nativecomponent.TabGroupUiData;
import com.vellevia.mboapp.model.nativecomponent.TabItem;
import com.vellevia.mboapp.model.nativecomponent.ToggleBtnUiData;
import com.vellevia.mboapp.model.nativecomponent.UiDataInterface;
import com.vellevia.mboapp.model.portaldata.DataX;
import com.vellevia.mboapp.model.portaldata.Option;
import com.vellevia.mboapp.model.portaldata.PortalToNativeData;
import com.vellevia.mboapp.util.PortalJsonUtilKt;
import com.vellevia.mboapp.util.analytics.FirebaseAnalyticsKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public final class PortalToNativeViewModel extends BaseViewModel {
    /**
     * The last payload that onPortalEvent accepted; it stays null until the first accepted event,
     * and while it is null setDataToPortal posts nothing.
     */
    public PortalToNativeData portalToNativeData;
    /**
     * Starts at Idle, so an observer receives a value before any portal event has arrived.
     */
    private final MutableLiveData<NativeComponentState> _portalToNativeState = new MutableLiveData<>(NativeComponentState.Idle.INSTANCE);

    /**
     * The same object as the mutable field, exposed under the read-only type so that only this
     * class can post states.
     */
    private final LiveData<NativeComponentState> portalToNativeState = _portalToNativeState;
    /**
     * Has no initial value, so observers receive nothing until setDataToPortal sends the first
     * reply.
     */
    private final MutableLiveData<NativeToPortalModel> _nativeToPortalJson = new MutableLiveData<>();
    private final LiveData<NativeToPortalModel> nativeToPortalJson = _nativeToPortalJson;

    /**
     * Registering here makes onPortalEvent receive String events from creation onward, which is
     * why registerEventBus has to check isRegistered first.
     */
    public PortalToNativeViewModel() {
        EventBus.getDefault().register(this);
    }

    /**
     * Maps each option, in order, to one UI item chosen by its lower-cased type; types other than
     * checkbox, multiselectbox, slider, calendar and tab match no case and are dropped, so the
     * result can be shorter than the options list.
     */
    private final ArrayList<UiDataInterface> generateFilterUiData(PortalToNativeData portalToNativeData) {
        ArrayList<UiDataInterface> uiDataList = new ArrayList<>();

        for (Option filterOption : portalToNativeData.getData().getOptions()) {
            String type = filterOption.getType().toLowerCase(Locale.ROOT);
            switch (type) {
                // The checkbox and multiselectbox branches build the same MultiSelectList and
                // differ only in filterType, while type keeps the casing the portal sent.
                case "checkbox":
                    MultiSelectList checkBox = MultiSelectList.Companion.toEmpty();
                    checkBox.setType(filterOption.getType());
                    checkBox.setTitle(filterOption.getSubTitle());
                    checkBox.setHasAll(filterOption.getHasAll());
                    checkBox.setSelected(filterOption.isSelected());
                    checkBox.setSelectedTitle(filterOption.getSelectedTitle());
                    checkBox.setFilterType(UiDataInterface.FilterType.CHECKBOX);
                    // With no items, setMultiSelectList is never called and the list stays as
                    // toEmpty left it.
                    if (!filterOption.getData().isEmpty()) {
                        ArrayList<MultiSelectItem> list = new ArrayList<>();
                        for (DataX option : filterOption.getData()) {
                            MultiSelectItem checkBoxItem = MultiSelectItem.Companion.toEmpty();
                            checkBoxItem.setName(option.getName());
                            checkBoxItem.setValue(option.getValue().toString());
                            Boolean isSelected = option.isSelected();
                            // An item without isSelected throws NullPointerException here, which
                            // makes onPortalEvent's catch drop the whole payload rather than show
                            // a partial filter.
                            Objects.requireNonNull(isSelected);
                            checkBoxItem.setSelected(isSelected);
                            list.add(checkBoxItem);
                        }
                        checkBox.setMultiSelectList(list);
                    }
                    uiDataList.add(checkBox);
                    break;
                case "multiselectbox":
                    MultiSelectList multiSelectBox = MultiSelectList.Companion.toEmpty();
                    multiSelectBox.setType(filterOption.getType());
                    multiSelectBox.setTitle(filterOption.getSubTitle());
                    multiSelectBox.setHasAll(filterOption.getHasAll());
                    multiSelectBox.setSelected(filterOption.isSelected());
                    multiSelectBox.setSelectedTitle(filterOption.getSelectedTitle());
                    multiSelectBox.setFilterType(UiDataInterface.FilterType.MULTISELECTBOX);
                    if (!filterOption.getData().isEmpty()) {
                        ArrayList<MultiSelectItem> list = new ArrayList<>();
                        for (DataX option : filterOption.getData()) {
                            MultiSelectItem item = MultiSelectItem.Companion.toEmpty();
                            item.setName(option.getName());
                            item.setValue(option.getValue().toString());
                            Boolean isSelected = option.isSelected();
                            Objects.requireNonNull(isSelected);
                            item.setSelected(isSelected);
                            list.add(item);
                        }
                        multiSelectBox.setMultiSelectList(list);
                    }
                    uiDataList.add(multiSelectBox);
                    break;
                // Only items named min or max, in any case, are read; others are ignored, and if a
                // name repeats, the later item overwrites the earlier one.
                case "slider":
                    SliderUiData sliderInput = SliderUiData.Companion.toEmpty();
                    sliderInput.setType(filterOption.getType());
                    sliderInput.setTitle(filterOption.getSubTitle());
                    sliderInput.setSelected(filterOption.isSelected());
                    sliderInput.setSelectedTitle(filterOption.getSelectedTitle());
                    if (!filterOption.getData().isEmpty()) {
                        for (DataX option : filterOption.getData()) {
                            // The label keeps the name as sent, for example "Min", while the
                            // comparison uses the lower-cased form.
                            String lowerName = option.getName().toLowerCase(Locale.ROOT);
                            if ("min".equals(lowerName)) {
                                sliderInput.setMinLabel(option.getName());
                                sliderInput.setMinSelected(option.getSelectedValue());
                                // The value is read as text and parsed with Float.parseFloat, so
                                // text that is not a number throws NumberFormatException, which
                                // onPortalEvent catches.
                                sliderInput.setMinValue(Float.parseFloat(option.getValue().toString()));
                            } else if ("max".equals(lowerName)) {
                                sliderInput.setMaxLabel(option.getName());
                                sliderInput.setMaxSelected(option.getSelectedValue());
                                sliderInput.setMaxValue(Float.parseFloat(option.getValue().toString()));
                            }
                        }
                    }
                    uiDataList.add(sliderInput);
                    break;
                // Items named startdate or enddate, matched without regard to case (so "startDate"
                // counts), set the range as text without any date parsing; other items are
                // ignored.
                case "calendar":
                    CalendarUiData calendar = CalendarUiData.Companion.toEmpty();
                    calendar.setType(filterOption.getType());
                    calendar.setTitle(filterOption.getSubTitle());
                    calendar.setStartYear(filterOption.getStartYear());
                    calendar.setEndYear(filterOption.getEndYear());
                    calendar.setSelected(filterOption.isSelected());
                    calendar.setSelectedTitle(filterOption.getSelectedTitle());
                    if (!filterOption.getData().isEmpty()) {
                        for (DataX option : filterOption.getData()) {
                            String lowerName = option.getName().toLowerCase(Locale.ROOT);
                            if ("startdate".equals(lowerName)) {
                                calendar.setStartDate(option.getValue().toString());
                            } else if ("enddate".equals(lowerName)) {
                                calendar.setEndDate(option.getValue().toString());
                            }
                        }
                    }
                    uiDataList.add(calendar);
                    break;
                // Builds one TabItem per data entry; entries under a nested option of type
                // togglebutton become toggle buttons attached to that tab, and nested options of
                // other types are ignored.
                case "tab":
                    TabGroupUiData tabInput = TabGroupUiData.Companion.toEmpty();
                    tabInput.setMulti(filterOption.getMulti());
                    tabInput.setType(filterOption.getType());
                    if (!filterOption.getData().isEmpty()) {
                        ArrayList<TabItem> tabGroupList = new ArrayList<>();
                        // Position of the current tab, raised after each tab, so the first tab's
                        // toggle buttons get index 0 and the second tab's get 1.
                        int index = 0;
                        for (DataX tabOption : filterOption.getData()) {
                            TabItem tabItem = TabItem.Companion.toEmpty();
                            tabItem.setStatus(tabOption.getStatus());
                            Boolean isSelected = tabOption.isSelected();
                            Objects.requireNonNull(isSelected);
                            tabItem.setSelected(isSelected);

                            // A tab may carry no nested options, so a null list skips toggle
                            // building instead of throwing.
                            if (tabOption.getOptions() != null) {
                                for (Option tabToggleOption : tabOption.getOptions()) {
                                    String lowerOption = tabToggleOption.getType().toLowerCase(Locale.ROOT);
                                    if ("togglebutton".equals(lowerOption) && tabToggleOption.getData() != null) {
                                        for (DataX toggleTabOption : tabToggleOption.getData()) {
                                            ToggleBtnUiData toggleBtn = ToggleBtnUiData.Companion.toEmpty();
                                            toggleBtn.setStatus(toggleTabOption.getStatus());
                                            Boolean toggleSelected = toggleTabOption.isSelected();
                                            // A toggle without isSelected counts as unselected,
                                            // whereas a tab without it throws and drops the
                                            // payload.
                                            if (toggleSelected == null) {
                                                toggleSelected = false;
                                            }
                                            toggleBtn.setSelected(toggleSelected);
                                            toggleBtn.setTabIndex(index);
                                            toggleBtn.setIconName(toggleTabOption.getIcon());
                                            tabItem.getSubUiList().add(toggleBtn);
                                        }
                                    }
                                }
                            }
                            tabGroupList.add(tabItem);
                            index++;
                        }
                        tabInput.setTabList(tabGroupList);
                    }
                    uiDataList.add(tabInput);
                    break;
            }
        }
        return uiDataList;
    }

    /**
     * Flattens the items of every option into one list of name and selection, so two options with
     * 2 and 3 items give 5 entries with no boundary between them. Both select-option parent types
     * use it. Positions in this list match positions in the first option's data, which
     * setDataToPortal indexes into.
     */
    private final List<SelectOptionUiData> generateSelectOptionUiData(PortalToNativeData portalResponse) {
        ArrayList<SelectOptionUiData> list = new ArrayList<>();
        for (Option option : portalResponse.getData().getOptions()) {
            for (DataX data : option.getData()) {
                String name = data.getName();
                Boolean isSelected = data.isSelected();
                // A missing isSelected throws here and is caught in onPortalEvent.
                Objects.requireNonNull(isSelected);
                list.add(new SelectOptionUiData(name, isSelected));
            }
        }
        return list;
    }

    /**
     * Flattens every option's items into sort entries the same way, adding each item's icon and
     * value as text; a missing isSelected or icon throws and onPortalEvent drops the payload.
     */
    private final List<SortOptionUiData> generateSortUiData(PortalToNativeData portalToNativeData) {
        ArrayList<SortOptionUiData> sortList = new ArrayList<>();
        for (Option sortOption : portalToNativeData.getData().getOptions()) {
            for (DataX sortOptionData : sortOption.getData()) {
                String name = sortOptionData.getName();
                Boolean isSelected = sortOptionData.isSelected();
                Objects.requireNonNull(isSelected);
                String icon = sortOptionData.getIcon();
                Objects.requireNonNull(icon);
                String value = sortOptionData.getValue().toString();
                sortList.add(new SortOptionUiData(name, isSelected, icon, value));
            }
        }
        return sortList;
    }

    public final LiveData<NativeToPortalModel> getNativeToPortalJson() {
        return nativeToPortalJson;
    }

    public final PortalToNativeData getPortalToNativeData() {
        return portalToNativeData;
    }

    public final LiveData<NativeComponentState> getPortalToNativeState() {
        return portalToNativeState;
    }

    /**
     * Unregistering lets EventBus release its reference to the cleared view model and stops events
     * from reaching it.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread is required because LiveData.setValue may only be called there.
     * Any String posted to the default bus arrives here, and text that does not parse to the
     * expected shape ends in the catch.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onPortalEvent(String portalJson) {
        // The payload of a pop-up already showing; it is put back when this event shows none.
        PortalToNativeData previous = portalToNativeData;
        try {
            // Stored before dispatching, as building the UI data reads it; an unknown parentType
            // or a failure below puts the previous payload back.
            setPortalToNativeData(new Gson().fromJson(portalJson, PortalToNativeData.class));
            // Lower-casing lets "Filter" and "FILTER" both match; a missing parentType throws and
            // is handled by the catch.
            String lowerParentType = getPortalToNativeData().getData().getParentType().toLowerCase(Locale.ROOT);
            // The selectoption and multiselectoption branches share one builder and differ only in
            // the state class the observer receives.
            if (lowerParentType.equals("selectoption")) {
                _portalToNativeState.setValue(new NativeComponentState.SelectOptionPortalState(
                        generateSelectOptionUiData(getPortalToNativeData()),
                        getPortalToNativeData().getData().getTitle()));
            } else if (lowerParentType.equals("multiselectoption")) {
                _portalToNativeState.setValue(new NativeComponentState.MultiSelectOptionPortalState(
                        generateSelectOptionUiData(getPortalToNativeData()),
                        getPortalToNativeData().getData().getTitle()));
            } else if (lowerParentType.equals("filter")) {
                _portalToNativeState.setValue(new NativeComponentState.FilterPortalState(
                        generateFilterUiData(getPortalToNativeData()),
                        getPortalToNativeData().getData().getTitle()));
            } else if (lowerParentType.equals("sort")) {
                _portalToNativeState.setValue(new NativeComponentState.SortPortalState(
                        generateSortUiData(getPortalToNativeData()),
                        getPortalToNativeData().getData().getTitle()));
            } else {
                setPortalToNativeData(previous);
            }
        } catch (Exception e) {
            setPortalToNativeData(previous);
            FirebaseAnalyticsKt.logExceptionFirebase("onPortalEvent " + e.getMessage());
        }
    }

    /**
     * Re-registers only when EventBus does not already hold this subscriber, since registering
     * twice throws.
     */
    public final void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Chooses the reply by the runtime type of selectedState; any other state type is ignored.
     * Each branch needs a stored payload, pairs the JSON with the payload's listener name, and on
     * any exception (including an empty options list making get(0) throw) logs through Timber and
     * Firebase and posts nothing.
     */
    public final void setDataToPortal(NativeComponentState selectedState) {
        if (selectedState instanceof NativeComponentState.SelectOptionSelectedItem) {
            try {
                if (portalToNativeData != null) {
                    // A single selection is sent as one index, which is looked up in the first
                    // option's items only.
                    String json = PortalJsonUtilKt.generateSelectOptionJson(((NativeComponentState.SelectOptionSelectedItem) selectedState).getSelectedValueIndex(), getPortalToNativeData().getData().getOptions().get(0).getData());
                    _nativeToPortalJson.setValue(new NativeToPortalModel(json, getPortalToNativeData().getData().getEvenListenerName()));
                }
            } catch (Exception e) {
                Timber.e("NativeComponentState.SelectOptionSelectedItem exception on native popup selection " + e);
                FirebaseAnalyticsKt.logExceptionFirebase("NativeComponentState.SelectOptionSelectedItem exception on native popup selection " + e.getMessage());
            }
        } else if (selectedState instanceof NativeComponentState.MultiOptionSelectedState) {
            try {
                if (portalToNativeData != null) {
                    // The multi-select reply is built from a list of selected values, also against
                    // the first option's items.
                    String json = PortalJsonUtilKt.generateMultiSelectOptionJson(((NativeComponentState.MultiOptionSelectedState) selectedState).getSelectedValueList(), getPortalToNativeData().getData().getOptions().get(0).getData());
                    _nativeToPortalJson.setValue(new NativeToPortalModel(json, getPortalToNativeData().getData().getEvenListenerName()));
                }
            } catch (Exception e) {
                Timber.e("NativeComponentState.MultiOptionSelectedState exception on native popup selection " + e);
                FirebaseAnalyticsKt.logExceptionFirebase("NativeComponentState.MultiOptionSelectedState exception on native popup selection " + e.getMessage());
            }
        } else if (selectedState instanceof NativeComponentState.FilterOptionSelectedState) {
            try {
                if (portalToNativeData != null) {
                    // Filter and sort replies receive the whole options list, since their
                    // selections can span several options.
                    String json = PortalJsonUtilKt.generateFilterOptionPortalJson(((NativeComponentState.FilterOptionSelectedState) selectedState).getSelectedValueList(), getPortalToNativeData().getData().getOptions());
                    _nativeToPortalJson.setValue(new NativeToPortalModel(json, getPortalToNativeData().getData().getEvenListenerName()));
                }
            } catch (Exception e) {
                Timber.e("NativeComponentState.FilterPortalState exception on native popup selection " + e);
                FirebaseAnalyticsKt.logExceptionFirebase("NativeComponentState.FilterPortalState exception on native popup selection " + e.getMessage());
            }
        } else if (selectedState instanceof NativeComponentState.SortOptionSelectedState) {
            try {
                if (portalToNativeData != null) {
                    String json = PortalJsonUtilKt.generateSortOptionPortalJson(((NativeComponentState.SortOptionSelectedState) selectedState).getSelectedValueList(), getPortalToNativeData().getData().getOptions());
                    _nativeToPortalJson.setValue(new NativeToPortalModel(json, getPortalToNativeData().getData().getEvenListenerName()));
                }
            } catch (Exception e) {
                Timber.e("NativeComponentState.SortOptionSelectedState exception on native popup selection " + e);
                FirebaseAnalyticsKt.logExceptionFirebase("NativeComponentState.SortOptionSelectedState exception on native popup selection " + e.getMessage());
            }
        }
    }

    /**
     * Stores the payload as given; storing null makes later selections post nothing until another
     * event is accepted.
     */
    public final void setPortalToNativeData(PortalToNativeData portalToNativeData) {
        this.portalToNativeData = portalToNativeData;
    }

    /**
     * Unlike registerEventBus, this does not check isRegistered before calling unregister.
     */
    public final void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public static final int $stable = 8;
}
