/*
 * A dialog that lists a PDF's optional content layers and lets the user toggle them. onCreateView
 * reads theme colors, sets up the recycler view with an initially empty LayerTreeAdapter and its
 * touch helper, and reads the layers between j0 and o0 on the viewer. A non-null result starts a
 * load through LayerTreeDataSource whose results reach LayerSubscriber, and the observer is kept
 * in disposables until onDestroyView. toggleLayer copies a checkbox state into the node and the
 * viewer's OCG context, and removeUnchecked clears checked state across expanded nodes.
 */
package com.soldebex.pdf.dialog.pdflayer;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.datastore.preferences.protobuf.h1_2;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.soldebex.common.PDFNetException;
import com.soldebex.pdf.PDFViewCtrl;
import com.soldebex.pdf.ocg.Context;
import com.soldebex.pdf.ocg.Group;
import com.soldebex.pdf.tools.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import layerloading.LayerSubscriber;
import layerloading.LayerTreeDataSource;

import layertree.LayerListAdapterItem;
import layertree.LayerNodeState;
import layertree.LayerTreeAdapter;
import tree.LayerTreeNode;
import layertree.LayerTreeTouchCallback;

import pdfutils.OcgContextUtils;

import utils.ErrorReporter;

import utils.ViewUtils;

/**
 * A fragment to show the layer view.
 */
public class PdfLayerDialogFragment extends DialogFragment implements LayerListAdapterItem.Listener, LayerTreeAdapter.Listener {

    /**
     * Must be assigned before the view is created; if it or its document is null, onCreateView
     * returns the bare layout with no adapter, toolbar or load set up.
     */
    public PDFViewCtrl pdfViewCtrl;
    public View rootView;
    public LayerTreeAdapter layerAdapter;
    public float density;

    /**
     * removeUnchecked removes from this list each child that it unchecks.
     */
    public final ArrayList pendingRemovals = new ArrayList<>();
    /**
     * Collects the observer of the layer load; onDestroyView calls clear on it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static final class LayerColors {

        public final int textColor;
        public final int disabledTextColor;
        public final int secondaryTextColor;
        public final int checkBoxColor;
        public final int disabledCheckBoxColor;

        public LayerColors(int textColor, int disabledTextColor, int secondaryTextColor, int checkBoxColor, int disabledCheckBoxColor) {
            this.textColor = textColor;
            this.disabledTextColor = disabledTextColor;
            this.secondaryTextColor = secondaryTextColor;
            this.checkBoxColor = checkBoxColor;
            this.disabledCheckBoxColor = disabledCheckBoxColor;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.controls_fragment_pdf_layer_dialog, container, false);

        if (pdfViewCtrl == null || pdfViewCtrl.getDoc() == null) {
            return view;
        }

        // Get theme colors
        TypedArray a = view.getContext().obtainStyledAttributes(null, R.styleable.PdfLayerDialogTheme, R.attr.pt_pdf_layer_dialog_style, R.style.PTPdfLayerDialogTheme);
        // Each color falls back to a library color resource, or to the platform's primary text
        // color, when the theme leaves that attribute unset; the TypedArray is recycled right
        // after the last read.
        int textColor = a.getColor(R.styleable.PdfLayerDialogTheme_textColor, ViewUtils.getPrimaryTextColor(view.getContext()));
        int disabledTextColor = a.getColor(R.styleable.PdfLayerDialogTheme_disabledTextColor, view.getContext().getResources().getColor(R.color.pt_disabled_state_color));
        int secondaryTextColor = a.getColor(R.styleable.PdfLayerDialogTheme_secondaryTextColor, view.getContext().getResources().getColor(R.color.pt_secondary_color));
        int checkBoxColor = a.getColor(R.styleable.PdfLayerDialogTheme_checkBoxColor, view.getContext().getResources().getColor(R.color.pt_accent_color));
        int disabledCheckBoxColor = a.getColor(R.styleable.PdfLayerDialogTheme_disabledCheckBoxColor, view.getContext().getResources().getColor(R.color.pt_disabled_state_color));
        a.recycle();

        LayerColors colors = new LayerColors(textColor, disabledTextColor, secondaryTextColor, checkBoxColor, disabledCheckBoxColor);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview_control_pdf_layer);
        view.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        density = getResources().getDisplayMetrics().density;
        layerAdapter = new LayerTreeAdapter(new ArrayList(), Collections.singletonList(new LayerListAdapterItem(this)), pdfViewCtrl, density);
        layerAdapter.colors = colors;
        layerAdapter.listener = this;
        // The touch callback wraps the same adapter, and the ItemTouchHelper is attached only after the
        // adapter is set.
        LayerTreeTouchCallback callback = new LayerTreeTouchCallback(layerAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        recyclerView.setAdapter(layerAdapter);
        touchHelper.attachToRecyclerView(recyclerView);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.action_pdf_layers);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismissInternal(false, false);
            }
        });

        // Stays null if the layer query throws a PDFNetException; in that case the error is
        // reported, no load starts and the list stays empty.
        ArrayList layers = null;
        if (pdfViewCtrl != null) {
            // Unlock only when the read lock was acquired
            boolean shouldUnlock = false;
            try {
                // shouldUnlock becomes true only after j0 returns, so an exception from j0 skips
                // o0, while one from getOcgLayers still reaches it.
                pdfViewCtrl.j0();
                shouldUnlock = true;
                layers = OcgContextUtils.getOcgLayers(pdfViewCtrl, pdfViewCtrl.getDoc());
            } catch (PDFNetException e) {
                ErrorReporter.report(e);
            } finally {
                if (shouldUnlock) {
                    pdfViewCtrl.o0();
                }
            }

            if (layers != null) {
                // The data source gets this fragment and the layer list; results go to
                // LayerSubscriber through an observer built together with h1_2 and Functions.EMPTY_ACTION.
                LayerTreeDataSource dataSource = new LayerTreeDataSource(this, layers);
                Observable observable = Observable.fromCallable(dataSource)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                LayerSubscriber subscriber = new LayerSubscriber(this);
                h1_2 errorConsumer = new h1_2();
                Action completeAction = Functions.EMPTY_ACTION;
                LambdaObserver observer = new LambdaObserver<>(subscriber, errorConsumer, completeAction, Functions.emptyConsumer());
                observable.subscribe(observer);
                disposables.add(observer);
            }
        }

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    /**
     * Works depth-first through expanded nodes only, so children of collapsed nodes keep their
     * checked state. Each checked child is unchecked and dropped from pendingRemovals, and a null
     * children list ends that branch.
     */
    public final void removeUnchecked(LayerTreeNode<LayerNodeState> root) {
        List<LayerTreeNode<LayerNodeState>> children = root.children;
        if (children == null) {
            return;
        }
        for (int i = 0; i < children.size(); i++) {
            LayerTreeNode<LayerNodeState> child = children.get(i);
            if (child.expanded) {
                removeUnchecked(child);
            }
            boolean childState = child.content.checked;
            if (childState) {
                child.content.checked = false;
                pendingRemovals.remove(child);
            }
        }
    }

    /**
     * The holder's checkbox is the source of truth. Its state is copied to the node content and
     * its layer, then written to the viewer's OCG context with a2(true) when both a viewer and a
     * group exist.
     */
    public final void toggleLayer(LayerTreeNode<LayerNodeState> element, RecyclerView.ViewHolder viewHolder) {
        boolean isChecked = ((LayerListAdapterItem.ViewHolder) viewHolder).checkBox.isChecked();

        try {
            element.content.checked = isChecked;
            element.content.layer.checked = isChecked;
            PDFViewCtrl pdfViewCtrl = this.pdfViewCtrl;
            Group nextGroup = element.content.layer.group;
            if (pdfViewCtrl != null && nextGroup != null) {
                Context.SetState(pdfViewCtrl.getOCGContext().a, nextGroup.a, isChecked);
                pdfViewCtrl.a2(true);
            }

            // Only expanded nodes make the adapter call notifyDataSetChanged.
            if (element.expanded) {
                layerAdapter.notifyDataSetChanged();
            }
        } catch (PDFNetException e) {
            ErrorReporter.report(e);
        }
    }
}
