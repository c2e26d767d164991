/*
 * Connects the access fragment's layout to its fields and click handlers. bind looks up each view
 * by id in the source, stores the eleven layouts and text fields on the target, and attaches one
 * listener to each of seven buttons that forwards the click to the matching target method. unbind
 * reverses only the field part. bind must run after the layout is inflated, because each lookup
 * requires its view to be present.
 */
package mx.com.beltalio.yipsyandroid.Fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AccesoFragment$$ViewBinder<T extends mx.com.beltalio.yipsyandroid.Fragments.AccesoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view reference is reused for each lookup in turn. The quoted text in each call names
   * the field or method that needed the view, for the error raised when it is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is not in the source, so a layout missing any of
    // these ids stops binding at that point.
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.lytLogin, "field 'lytLogin'");
    // castView converts the view to the field's declared type, here LinearLayout, and fails with
    // the same description if the types do not match.
    target.lytLogin = finder.castView(view, mx.com.beltalio.yipsyandroid.R.id.lytLogin, "field 'lytLogin'");
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.lytRegistro, "field 'lytRegistro'");
    target.lytRegistro = finder.castView(view, mx.com.beltalio.yipsyandroid.R.id.lytRegistro, "field 'lytRegistro'");
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.lytLoginV, "field 'lytLoginV'");
    target.lytLoginV = finder.castView(view, mx.com.beltalio.yipsyandroid.R.id.lytLoginV, "field 'lytLoginV'");
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.lytRegistroV, "field 'lytRegistroV'");
    target.lytRegistroV = finder.castView(view, mx.com.beltalio.yipsyandroid.R.id.lytRegistroV, "field 'lytRegistroV'");
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.txtCorreo, "field 'txtCorreo'");
    target.txtCorreo = finder.castView(view, mx.com.beltalio.yipsyandroid.R.id.txtCorreo, "field 'txtCorreo'");
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.txtContrasena, "field 'txtContrasena'");
    target.txtContrasena = finder.castView(view, mx.com.beltalio.yipsyandroid.R.id.txtContrasena, "field 'txtContrasena'");
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.txtNombre, "field 'txtNombre'");
    target.txtNombre = finder.castView(view, mx.com.beltalio.yipsyandroid.R.id.txtNombre, "field 'txtNombre'");
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.txtCorreoR, "field 'txtCorreoR'");
    target.txtCorreoR = finder.castView(view, mx.com.beltalio.yipsyandroid.R.id.txtCorreoR, "field 'txtCorreoR'");
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.txtContrasenaR, "field 'txtContrasenaR'");
    target.txtContrasenaR = finder.castView(view, mx.com.beltalio.yipsyandroid.R.id.txtContrasenaR, "field 'txtContrasenaR'");
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.txtContrasenaC, "field 'txtContrasenaC'");
    target.txtContrasenaC = finder.castView(view, mx.com.beltalio.yipsyandroid.R.id.txtContrasenaC, "field 'txtContrasenaC'");
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.txtApellidos, "field 'txtApellidos'");
    target.txtApellidos = finder.castView(view, mx.com.beltalio.yipsyandroid.R.id.txtApellidos, "field 'txtApellidos'");
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.btnFacebook, "method 'btnFacebookOnClick'");
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnFacebookOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.btnFacebookR, "method 'btnFacebookROnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnFacebookROnClick(p0);
      }
    });
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.btnEntrar, "method 'btnEntrarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnEntrarClick(p0);
      }
    });
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.btnRegistrar, "method 'btnRegistrarOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnRegistrarOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.lblOlvidar, "method 'lblOlvidarClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.lblOlvidarClick(p0);
      }
    });
    // The btnLogin and btnRegistro ids are bound to lytLoginClick and lytRegistroClick, so the
    // buttons switch the tab layouts rather than starting a login.
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.btnLogin, "method 'lytLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.lytLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, mx.com.beltalio.yipsyandroid.R.id.btnRegistro, "method 'lytRegistroClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.lytRegistroClick(p0);
      }
    });
  }

  /**
   * Only the eleven fields are set to null. The click listeners stay on the views and keep a
   * reference to the target until the views themselves are dropped.
   */
  @Override public void unbind(T target) {
    target.lytLogin = null;
    target.lytRegistro = null;
    target.lytLoginV = null;
    target.lytRegistroV = null;
    target.txtCorreo = null;
    target.txtContrasena = null;
    target.txtNombre = null;
    target.txtCorreoR = null;
    target.txtContrasenaR = null;
    target.txtContrasenaC = null;
    target.txtApellidos = null;
  }
}
