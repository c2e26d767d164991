/*
 * Connects a FiltroFragment's fields and event methods to the views of its inflated layout. bind
 * looks up each view by id in source through the Finder, casts it and stores it on the target. It
 * also attaches listeners that pass spinner selections, focus changes, text edits and button
 * clicks on to the target's methods. unbind sets the stored view fields back to null. Each
 * description string names the field or method involved, so the finder's error for a missing or
 * wrongly typed view can say what needed it.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mx.com.beltalio.yipsyandroid.R;

public class FiltroFragment$$ViewBinder<T extends FiltroFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The state spinner is both stored and listened to. Of the selection callback's arguments,
    // only the position (p2) reaches the target; the view and row id are dropped.
    view = (View) finder.findRequiredView(source, R.id.spinEstados, "field 'spinEstados' and method 'onItemSelected'");
    target.spinEstados = finder.castView(view, R.id.spinEstados, "field 'spinEstados'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemSelected(p2);
      }

      // Left empty, so the fragment is not told when the spinner loses its selection.
      @Override public void onNothingSelected(
        AdapterView<?> p0
      ) {
      }
    });
    view = (View) finder.findRequiredView(source, R.id.spinMunicipios, "field 'spinMunicipios'");
    target.spinMunicipios = finder.castView(view, R.id.spinMunicipios, "field 'spinMunicipios'");
    // One view gets two listeners here: a focus listener and a text watcher, each forwarding to
    // its own target method.
    view = (View) finder.findRequiredView(source, R.id.txtPrecioMin, "field 'txtPrecioMin', method 'txtPrecioMinOnFocusChange', and method 'txtPrecioMinOnTextChanged'");
    target.txtPrecioMin = finder.castView(view, R.id.txtPrecioMin, "field 'txtPrecioMin'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(
        View p0,
        boolean p1
      ) {
        target.txtPrecioMinOnFocusChange(p0, p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable p0) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      // Only onTextChanged forwards, with the full current text. It fires for the user's typing
      // and also for the fragment's own setText calls from its seek bar listeners.
      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.txtPrecioMinOnTextChanged(p0);
      }
    });
    // The max-price field's focus handler is the target method named OnFocusChange, not a
    // txtPrecioMax-prefixed one.
    view = (View) finder.findRequiredView(source, R.id.txtPrecioMax, "field 'txtPrecioMax', method 'OnFocusChange', and method 'txtPrecioMaxOnTextChanged'");
    target.txtPrecioMax = finder.castView(view, R.id.txtPrecioMax, "field 'txtPrecioMax'");
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(
        View p0,
        boolean p1
      ) {
        target.OnFocusChange(p0, p1);
      }
    });
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable p0) {
      }

      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override public void onTextChanged(
        CharSequence p0,
        int p1,
        int p2,
        int p3
      ) {
        target.txtPrecioMaxOnTextChanged(p0);
      }
    });
    // These views take no listeners here; they are only cast and stored.
    view = (View) finder.findRequiredView(source, R.id.seekPrecioMin, "field 'seekPrecioMin'");
    target.seekPrecioMin = finder.castView(view, R.id.seekPrecioMin, "field 'seekPrecioMin'");
    view = (View) finder.findRequiredView(source, R.id.seekPrecioMax, "field 'seekPrecioMax'");
    target.seekPrecioMax = finder.castView(view, R.id.seekPrecioMax, "field 'seekPrecioMax'");
    view = (View) finder.findRequiredView(source, R.id.lblHuespedes, "field 'lblHuespedes'");
    target.lblHuespedes = finder.castView(view, R.id.lblHuespedes, "field 'lblHuespedes'");
    view = (View) finder.findRequiredView(source, R.id.checkA, "field 'checkA'");
    target.checkA = finder.castView(view, R.id.checkA, "field 'checkA'");
    view = (View) finder.findRequiredView(source, R.id.checkB, "field 'checkB'");
    target.checkB = finder.castView(view, R.id.checkB, "field 'checkB'");
    view = (View) finder.findRequiredView(source, R.id.checkC, "field 'checkC'");
    target.checkC = finder.castView(view, R.id.checkC, "field 'checkC'");
    // The save button is not kept in a field. Its clicks go to btnEntrarClick through a
    // DebouncingOnClickListener, which ignores rapid repeated clicks.
    view = (View) finder.findRequiredView(source, R.id.btnGuardar, "method 'btnEntrarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnEntrarClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnMas, "method 'btnMasClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnMasClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btnMenos, "method 'btnMenosClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnMenosClick(p0);
      }
    });
  }

  /**
   * Clears only the ten stored view fields. The three buttons were never stored, and listeners
   * already attached to the views are not removed.
   */
  @Override public void unbind(T target) {
    target.spinEstados = null;
    target.spinMunicipios = null;
    target.txtPrecioMin = null;
    target.txtPrecioMax = null;
    target.seekPrecioMin = null;
    target.seekPrecioMax = null;
    target.lblHuespedes = null;
    target.checkA = null;
    target.checkB = null;
    target.checkC = null;
  }
}
