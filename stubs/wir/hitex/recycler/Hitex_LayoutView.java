// Stand-in for the Hitex RecyclerView library for B4A (wir.hitex.recycler): a list on the support library's RecyclerView
// whose items are panels that the module fills through <Event>_OnCreateViewHolder / _OnBindViewHolder.
package wir.hitex.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Hitex_LayoutView extends AbsObjectWrapper<RecyclerView> {
    private BA ba;
    private String event;
    private boolean horizontal, rtl;

    public Hitex_LayoutView Initializer(BA ba, String eventName) {
        this.ba = ba;
        this.event = eventName.toLowerCase(BA.cul);
        setObject(new RecyclerView(ba.context));
        return this;
    }

    public Hitex_LayoutView ListView() {
        return this;
    }

    public Hitex_LayoutView Horizontal() {
        horizontal = true;
        return this;
    }

    public Hitex_LayoutView RTL() {
        rtl = true;
        return this;
    }

    public Hitex_LayoutView Build() {
        getObject().setLayoutManager(new LinearLayoutManager(ba.context, horizontal ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, rtl));
        return this;
    }

    public void Show() {
        getObject().setAdapter(new Adapter());
    }

    public void notifyDataSetChanged() {
        if (getObject().getAdapter() != null) getObject().getAdapter().notifyDataSetChanged();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final PanelWrapper panel;

        Holder(PanelWrapper panel) {
            super(panel.getObject());
            this.panel = panel;
        }
    }

    /** Android lays the list out whenever it must, also while its activity is paused (an image arrives): so do its subs. */
    private class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            PanelWrapper p = new PanelWrapper();
            p.setObject(new BALayout(ba.context));
            p.getObject().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ba.raiseEvent2(Hitex_LayoutView.this, true, event + "_oncreateviewholder", false, p, viewType);
            return new Holder(p);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            ba.raiseEvent2(Hitex_LayoutView.this, true, event + "_onbindviewholder", false, holder.panel, position);
        }

        @Override
        public int getItemCount() {
            Object n = ba.raiseEvent2(Hitex_LayoutView.this, true, event + "_getitemcount", false);
            return n == null ? 0 : ((Number) n).intValue();
        }
    }
}
