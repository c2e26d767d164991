/*
 * Connects DatosTarjetaActivity's view fields to the views in its layout through Butter Knife, and
 * releases them again. bind looks up each id in source, casts the view to the field's declared
 * type and stores it on target. It then attaches a click handler to the next button that forwards
 * to btnSiguienteClick. unbind clears the same fields, so it belongs after bind; once it runs,
 * every bound field on target is null.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DatosTarjetaActivity$$ViewBinder<T extends mx.com.beltalio.yipsyandroid.DatosTarjetaActivity> implements ButterKnife.ViewBinder<T> {

    @Override
   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
       // One local is reused for every lookup. Each value is used by the cast on the following
       // line before the next lookup overwrites it.
       View view;
       // findRequiredView throws if the id is not in source, and castView throws if the view is
       // not of the field's type. The quoted text names the field in that error, so binding stops
       // at the first missing or mistyped view.
       view = finder.findRequiredView(source, R.id.lblTitulo, "field 'lblTitulo'");
       target.lblTitulo = finder.castView(view, R.id.lblTitulo, "field 'lblTitulo'");

       view = finder.findRequiredView(source, R.id.lblDias, "field 'lblDias'");
       target.lblDias = finder.castView(view, R.id.lblDias, "field 'lblDias'");

       view = finder.findRequiredView(source, R.id.lblTotal, "field 'lblTotal'");
       target.lblTotal = finder.castView(view, R.id.lblTotal, "field 'lblTotal'");

       view = finder.findRequiredView(source, R.id.lblNumTarjeta, "field 'lblNumTarjeta'");
       target.lblNumTarjeta = finder.castView(view, R.id.lblNumTarjeta, "field 'lblNumTarjeta'");

       view = finder.findRequiredView(source, R.id.lblCorreo, "field 'lblCorreo'");
       target.lblCorreo = finder.castView(view, R.id.lblCorreo, "field 'lblCorreo'");

       view = finder.findRequiredView(source, R.id.lblCodigoTelefono, "field 'lblCodigoTelefono'");
       target.lblCodigoTelefono = finder.castView(view, R.id.lblCodigoTelefono, "field 'lblCodigoTelefono'");

       view = finder.findRequiredView(source, R.id.lblNombre, "field 'lblNombre'");
       target.lblNombre = finder.castView(view, R.id.lblNombre, "field 'lblNombre'");

       view = finder.findRequiredView(source, R.id.lblCP, "field 'lblCP'");
       target.lblCP = finder.castView(view, R.id.lblCP, "field 'lblCP'");

       view = finder.findRequiredView(source, R.id.lblCVV, "field 'lblCVV'");
       target.lblCVV = finder.castView(view, R.id.lblCVV, "field 'lblCVV'");

       view = finder.findRequiredView(source, R.id.lblMes, "field 'lblMes'");
       target.lblMes = finder.castView(view, R.id.lblMes, "field 'lblMes'");

       view = finder.findRequiredView(source, R.id.lblAnio, "field 'lblAnio'");
       target.lblAnio = finder.castView(view, R.id.lblAnio, "field 'lblAnio'");

       view = finder.findRequiredView(source, R.id.lblCalle, "field 'lblCalle'");
       target.lblCalle = finder.castView(view, R.id.lblCalle, "field 'lblCalle'");

       view = finder.findRequiredView(source, R.id.txtCorreo, "field 'txtCorreo'");
       target.txtCorreo = finder.castView(view, R.id.txtCorreo, "field 'txtCorreo'");

       view = finder.findRequiredView(source, R.id.txtCodigoPais, "field 'txtCodigoPais'");
       target.txtCodigoPais = finder.castView(view, R.id.txtCodigoPais, "field 'txtCodigoPais'");

       view = finder.findRequiredView(source, R.id.txtTelefono, "field 'txtTelefono'");
       target.txtTelefono = finder.castView(view, R.id.txtTelefono, "field 'txtTelefono'");

       view = finder.findRequiredView(source, R.id.txtNombre, "field 'txtNombre'");
       target.txtNombre = finder.castView(view, R.id.txtNombre, "field 'txtNombre'");

       view = finder.findRequiredView(source, R.id.txtCP, "field 'txtCP'");
       target.txtCP = finder.castView(view, R.id.txtCP, "field 'txtCP'");

       view = finder.findRequiredView(source, R.id.txtCalle, "field 'txtCalle'");
       target.txtCalle = finder.castView(view, R.id.txtCalle, "field 'txtCalle'");

       view = finder.findRequiredView(source, R.id.txtNumTarjeta, "field 'txtNumTarjeta'");
       target.txtNumTarjeta = finder.castView(view, R.id.txtNumTarjeta, "field 'txtNumTarjeta'");

       // txtMes and txtAnio are bound the same way, but their fields are Spinners, so this cast
       // yields a Spinner rather than a TextView.
       view = finder.findRequiredView(source, R.id.txtMes, "field 'txtMes'");
       target.txtMes = finder.castView(view, R.id.txtMes, "field 'txtMes'");

       view = finder.findRequiredView(source, R.id.txtAnio, "field 'txtAnio'");
       target.txtAnio = finder.castView(view, R.id.txtAnio, "field 'txtAnio'");

       view = finder.findRequiredView(source, R.id.txtCVV, "field 'txtCVV'");
       target.txtCVV = finder.castView(view, R.id.txtCVV, "field 'txtCVV'");

       view = finder.findRequiredView(source, R.id.lblAvisoPago, "field 'lblAvisoPago'");
       target.lblAvisoPago = finder.castView(view, R.id.lblAvisoPago, "field 'lblAvisoPago'");

       // The layout's toolbar has to be the support-library Toolbar type the field declares, or
       // this cast fails.
       view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
       target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");

       // The button is looked up only to set its listener. No field keeps it, which is why unbind
       // has nothing to clear for it.
       view = finder.findRequiredView(source, R.id.btnSiguiente, "method 'btnSiguienteClick'");
       // DebouncingOnClickListener drops clicks that arrive too soon after an accepted one, so a
       // quick double tap runs btnSiguienteClick, and opens the next screen, once.
       view.setOnClickListener(new DebouncingOnClickListener() {
           @Override
           public void doClick(View p0) {
               // The anonymous listener holds target, so the button keeps a reference to the
               // activity even after unbind has run.
               target.btnSiguienteClick(p0);
           }
       });
   }

    @Override
  public void unbind(T target) {
      // Fields are cleared in the same order as bind so the views can be collected while target
      // lives on. The button's listener is not removed.
      target.lblTitulo = null;
      target.lblDias = null;
      target.lblTotal = null;
      target.lblNumTarjeta = null;
      target.lblCorreo = null;
      target.lblCodigoTelefono = null;
      target.lblNombre = null;
      target.lblCP = null;
      target.lblCVV = null;
      target.lblMes = null;
      target.lblAnio = null;
      target.lblCalle = null;
      target.txtCorreo = null;
      target.txtCodigoPais = null;
      target.txtTelefono = null;
      target.txtNombre = null;
      target.txtCP = null;
      target.txtCalle = null;
      target.txtNumTarjeta = null;
      target.txtMes = null;
      target.txtAnio = null;
      target.txtCVV = null;
      target.lblAvisoPago = null;
      target.toolbar = null;
  }
}
