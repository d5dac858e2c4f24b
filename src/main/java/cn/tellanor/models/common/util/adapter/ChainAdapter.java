/*
 * A RecyclerView adapter that is also a List<T> over datas, with a parallel cacheObj list holding
 * one map per item at the same index. The List mutators change both lists together, and none of
 * them calls a notify method. View types come from each item's exact class via the holders
 * registrations, and createItemViewHolder inflates the layout registered for that type. Binding is
 * delegated to iChainAdapterCall with the item and its cache map. Attach and detach events update
 * attachHolders and are forwarded to every registered listener, and the setup methods return this
 * for chaining.
 */
package cn.tellanor.models.common.util.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

public class ChainAdapter<T> extends BaseRecyclerViewAdapter implements List<T> {

    /**
     * This type is reported for null items; no layout is registered for it, so such rows get an
     * empty view.
     */
    public final static int ITEM_NULL = -5;
    /**
     * addSingleHolder uses this type, and it is returned for items whose class has no registration
     * of its own.
     */
    public final static int ITEM_NORMAL = -6;

    String TAG = getClass().getSimpleName();
    IChainAdapterCall<T> iChainAdapterCall;
    /**
     * This list must stay as long as datas, since onBindViewHolder reads cacheObj.get(position).
     */
    private ArrayList<LinkedHashMap<Integer, Object>> cacheObj = new ArrayList<>();
    /**
     * KeyInfo has no equals or hashCode, so each put adds a new entry even for a repeated class
     * and type. Lookups therefore scan keySet in insertion order instead of calling get with a new
     * key.
     */
    private LinkedHashMap<KeyInfo, Integer> holders = new LinkedHashMap<>();
    protected ArrayList<T> datas = new ArrayList<T>() {
    };
    /**
     * When set, this one holder is returned for every onCreateViewHolder call, whatever the view
     * type.
     */
    BaseViewHolder viewHolder;

    ArrayList<IStateChangedListener> iStateChangedListener = new ArrayList<>();


    ArrayList<BaseViewHolder> attachHolders = new ArrayList<>();

    public void setDatas(ArrayList<T> datas) {
        // cacheObj is left as it is, so its size must match the new list before binding.
        this.datas = datas;
    }

    public ChainAdapter<T> setChainAdapterCall(IChainAdapterCall<T> iChainAdapterCall) {
        this.iChainAdapterCall = iChainAdapterCall;
        return this;
    }

    public ChainAdapter<T> setStateChangedListener(IStateChangedListener iListener) {
        iStateChangedListener.add(iListener);
        return this;
    }

    public void setCacheObj(@NonNull ArrayList<LinkedHashMap<Integer, Object>> cacheObj) {
        this.cacheObj = cacheObj;
    }

    public ArrayList<LinkedHashMap<Integer, Object>> getCacheObj() {
        return cacheObj;
    }

    public ChainAdapter<T> addMultiHolder(Class cls, int type, int layout_id) {
        holders.put(new KeyInfo(cls, type), layout_id);
        return this;
    }

    public ChainAdapter<T> addSingleHolder(int layout_id) {
        holders.put(new KeyInfo(null, ITEM_NORMAL), layout_id);
        return this;
    }

    public ChainAdapter<T> addViewHolder(BaseViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        return this;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewHolder != null) return viewHolder;

        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    public ArrayList<BaseViewHolder> getAttachHolders() {
        return attachHolders;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        attachHolders.add(holder);

        for (IStateChangedListener iListener : iStateChangedListener) {

            if (iListener != null)
                iListener.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        attachHolders.remove(holder);
        for (IStateChangedListener iListener : iStateChangedListener) {

            if (iListener != null)
                iListener.onViewDetachedFromWindow(holder);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        if (iChainAdapterCall != null) {

            iChainAdapterCall.onBindViewHolder(this, holder, position, getItemViewType(position), datas.get(position), cacheObj.get(position));
        }
    }

    public ArrayList getData() {
        return datas;
    }

    @Override
    public int getItemViewType(int position) {


        T obj = datas.get(position);

        if (obj == null)
            return ITEM_NULL;

        // ret only records whether an ITEM_NORMAL entry exists; it holds that entry's layout id,
        // not a type.
        int ret = -1;
        for (KeyInfo info : holders.keySet()) {

            if (info.itemType == ITEM_NORMAL)
                ret = holders.get(info);

            // This is an exact class match, so a subclass of a registered class falls through to
            // ITEM_NORMAL.
            if (info.obj == obj.getClass()) {
                return info.itemType;
            }
        }

        // This is reached when the item's class is unregistered and no ITEM_NORMAL layout was
        // added.
        if (ret == -1) {

            throw new IllegalStateException("没有找到相应模型的ID，请至少保证ITEM_NORMAL 是存在layoutID的");
        }

        return ITEM_NORMAL;
    }

    @Override
    public View createItemViewHolder(View parent, int viewType) {


        for (KeyInfo info : holders.keySet()) {

            if (info.itemType == viewType) {

                // Inflating with a null root drops the layout root's XML layout params, so
                // RecyclerView gives the view default params from its layout manager.
                return LayoutInflater.from(parent.getContext()).inflate(holders.get(info), null);
            }
        }

        // No layout is registered for this type (for example ITEM_NULL), so the base class falls
        // back to wrapping an empty view.
        return null;

    }

    public class KeyInfo {

        public KeyInfo(Object object, int type) {
            obj = object;
            itemType = type;
        }

        int itemType;
        Object obj;
    }


    @Override
    public int size() {
        return datas.size();
    }

    @Override
    public boolean isEmpty() {
        return datas.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return datas.contains(o);
    }

    @NonNull
    @Override
    public Iterator iterator() {
        return datas.iterator();
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return datas.toArray();
    }

    @Override
    public boolean add(T o) {

        cacheObj.add(new LinkedHashMap<Integer, Object>());

        return datas.add(o);
    }

    @Override
    public boolean remove(Object o) {

        // remove(Object) on datas also drops the first equal element, so this index keeps both
        // lists aligned.
        int idx = datas.indexOf(o);

        if (idx != -1)
            cacheObj.remove(idx);

        return datas.remove(o);
    }

    @Override
    public boolean addAll(@NonNull Collection collection) {

        for (int i = 0; i < collection.size(); i++) {
            cacheObj.add(new LinkedHashMap<Integer, Object>());
        }

        return datas.addAll(collection);
    }

    @Override
    public boolean addAll(int index, @NonNull Collection collection) {

        ArrayList<LinkedHashMap<Integer, Object>> list = new ArrayList<>();

        for (int i = 0; i < collection.size(); i++) {
            list.add(new LinkedHashMap<Integer, Object>());
        }

        // Empty maps go in at the same index, so existing maps shift along with their items.
        cacheObj.addAll(index, list);
        return datas.addAll(index, collection);
    }

    @Override
    public void clear() {
        cacheObj.clear();
        datas.clear();
    }

    @Override
    public T get(int index) {
        // Indexes at or past the end clamp to the last item: with 3 items, get(5) returns item 2.
        // Negative indexes are not clamped, and an empty list still throws.
        if (index >= datas.size()) {
            index = datas.size() - 1;
        }
        return datas.get(index);
    }

    @Override
    public T set(int index, T element) {
        // The cache map at this index stays with the new element.
        return datas.set(index, element);
    }

    @Override
    public void add(int index, T element) {

        cacheObj.add(index, new LinkedHashMap<Integer, Object>());
        datas.add(index, element);
    }

    @Override
    public T remove(int index) {

        // An invalid index throws here, before datas is touched.
        cacheObj.remove(index);

        return datas.remove(index);
    }

    @Override
    public int indexOf(Object o) {
        return datas.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return datas.lastIndexOf(o);
    }

    @NonNull
    @Override
    public ListIterator listIterator() {
        return datas.listIterator();
    }

    @NonNull
    @Override
    public ListIterator listIterator(int index) {
        return datas.listIterator(index);
    }

    @NonNull
    @Override
    public List subList(int fromIndex, int toIndex) {
        // Changes made through this view or through the iterators reach datas only, not cacheObj.
        return datas.subList(fromIndex, toIndex);
    }

    @Override
    public boolean retainAll(@NonNull Collection collection) {
        // Walking from the end lets cacheObj.remove(i) run without shifting the indexes not yet
        // checked.
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (!collection.contains(datas.get(i)))
                cacheObj.remove(i);
        }
        return datas.retainAll(collection);
    }

    @Override
    public boolean removeAll(@NonNull Collection collection) {


        for (int i = datas.size() - 1; i >= 0; i--) {

            if (collection.contains(datas.get(i)))
                cacheObj.remove(i);
        }

        return datas.removeAll(collection);
    }

    @Override
    public boolean containsAll(@NonNull Collection collection) {
        return datas.containsAll(collection);
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] array) {
        // This method's T is its own type parameter, separate from the class's T.
        return datas.toArray(array);
    }
}
