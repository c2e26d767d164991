/*
 * Connects DestacadasActivity to its inflated layout. bind looks up each view by resource id in
 * the given source, casts it to the type of the matching activity field and stores it there. It
 * then attaches click listeners to the eleven destination layouts, and each listener forwards to
 * the activity's click handler of the same name. unbind drops the stored field references again.
 * bind has to run after the layout is in place, because every lookup is required; the activity
 * calls it through ButterKnife.bind(this) right after setContentView.
 */
package mx.com.beltalio.yipsyandroid;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound T extends DestacadasActivity, so a subclass of the activity can be passed as the
 * target and still receive all of these fields and handlers.
 */
public class DestacadasActivity$$ViewBinder<T extends DestacadasActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled first, then listeners are attached. A single local view variable is reused
   * for every lookup, so nothing found here is kept except through the target's fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is not found in the source, and the
    // description string is used only to name the missing field in that message.
    view = finder.findRequiredView(source, R.id.txtPVallarta, "field 'txtPVallarta'");
    // castView converts the found view to the declared type of the target field (TextView here).
    // If the layout puts this id on an incompatible widget, bind fails at this point rather than
    // at first use.
    target.txtPVallarta = finder.castView(view, R.id.txtPVallarta, "field 'txtPVallarta'");
    view = finder.findRequiredView(source, R.id.txtNCancun, "field 'txtNCancun'");
    target.txtNCancun = finder.castView(view, R.id.txtNCancun, "field 'txtNCancun'");
    view = finder.findRequiredView(source, R.id.txtNCabos, "field 'txtNCabos'");
    target.txtNCabos = finder.castView(view, R.id.txtNCabos, "field 'txtNCabos'");
    view = finder.findRequiredView(source, R.id.txtNIxtapa, "field 'txtNIxtapa'");
    target.txtNIxtapa = finder.castView(view, R.id.txtNIxtapa, "field 'txtNIxtapa'");
    view = finder.findRequiredView(source, R.id.txtNAcapulco, "field 'txtNAcapulco'");
    target.txtNAcapulco = finder.castView(view, R.id.txtNAcapulco, "field 'txtNAcapulco'");
    view = finder.findRequiredView(source, R.id.txtNLeon, "field 'txtNLeon'");
    target.txtNLeon = finder.castView(view, R.id.txtNLeon, "field 'txtNLeon'");
    view = finder.findRequiredView(source, R.id.txtNGuanajuato, "field 'txtNGuanajuato'");
    target.txtNGuanajuato = finder.castView(view, R.id.txtNGuanajuato, "field 'txtNGuanajuato'");
    view = finder.findRequiredView(source, R.id.txtNGuadalajara, "field 'txtNGuadalajara'");
    target.txtNGuadalajara = finder.castView(view, R.id.txtNGuadalajara, "field 'txtNGuadalajara'");
    view = finder.findRequiredView(source, R.id.txtNQueretaro, "field 'txtNQueretaro'");
    target.txtNQueretaro = finder.castView(view, R.id.txtNQueretaro, "field 'txtNQueretaro'");
    view = finder.findRequiredView(source, R.id.txtNMazatlan, "field 'txtNMazatlan'");
    target.txtNMazatlan = finder.castView(view, R.id.txtNMazatlan, "field 'txtNMazatlan'");
    view = finder.findRequiredView(source, R.id.txtNSanMiguel, "field 'txtNSanMiguel'");
    target.txtNSanMiguel = finder.castView(view, R.id.txtNSanMiguel, "field 'txtNSanMiguel'");
    // Title labels for the eleven destinations; the activity gives them the bold typeface.
    view = finder.findRequiredView(source, R.id.lblTituloPVallarta, "field 'lblTituloPVallarta'");
    target.lblTituloPVallarta = finder.castView(view, R.id.lblTituloPVallarta, "field 'lblTituloPVallarta'");
    view = finder.findRequiredView(source, R.id.lblTituloCancun, "field 'lblTituloCancun'");
    target.lblTituloCancun = finder.castView(view, R.id.lblTituloCancun, "field 'lblTituloCancun'");
    view = finder.findRequiredView(source, R.id.lblTituloCabos, "field 'lblTituloCabos'");
    target.lblTituloCabos = finder.castView(view, R.id.lblTituloCabos, "field 'lblTituloCabos'");
    view = finder.findRequiredView(source, R.id.lblTituloIxtapa, "field 'lblTituloIxtapa'");
    target.lblTituloIxtapa = finder.castView(view, R.id.lblTituloIxtapa, "field 'lblTituloIxtapa'");
    view = finder.findRequiredView(source, R.id.lblTituloAcapulco, "field 'lblTituloAcapulco'");
    target.lblTituloAcapulco = finder.castView(view, R.id.lblTituloAcapulco, "field 'lblTituloAcapulco'");
    view = finder.findRequiredView(source, R.id.lblTituloLeon, "field 'lblTituloLeon'");
    target.lblTituloLeon = finder.castView(view, R.id.lblTituloLeon, "field 'lblTituloLeon'");
    view = finder.findRequiredView(source, R.id.lblTituloGuanajuato, "field 'lblTituloGuanajuato'");
    target.lblTituloGuanajuato = finder.castView(view, R.id.lblTituloGuanajuato, "field 'lblTituloGuanajuato'");
    view = finder.findRequiredView(source, R.id.lblTituloGuadalajara, "field 'lblTituloGuadalajara'");
    target.lblTituloGuadalajara = finder.castView(view, R.id.lblTituloGuadalajara, "field 'lblTituloGuadalajara'");
    view = finder.findRequiredView(source, R.id.lblTituloQueretaro, "field 'lblTituloQueretaro'");
    target.lblTituloQueretaro = finder.castView(view, R.id.lblTituloQueretaro, "field 'lblTituloQueretaro'");
    view = finder.findRequiredView(source, R.id.lblTituloMazatlan, "field 'lblTituloMazatlan'");
    target.lblTituloMazatlan = finder.castView(view, R.id.lblTituloMazatlan, "field 'lblTituloMazatlan'");
    view = finder.findRequiredView(source, R.id.lblTituloSanMiguel, "field 'lblTituloSanMiguel'");
    target.lblTituloSanMiguel = finder.castView(view, R.id.lblTituloSanMiguel, "field 'lblTituloSanMiguel'");
    // Second text row per destination. In the activity these get only a typeface, so their text
    // comes from the layout.
    view = finder.findRequiredView(source, R.id.txtAPVallarta, "field 'txtAPVallarta'");
    target.txtAPVallarta = finder.castView(view, R.id.txtAPVallarta, "field 'txtAPVallarta'");
    view = finder.findRequiredView(source, R.id.txtACancun, "field 'txtACancun'");
    target.txtACancun = finder.castView(view, R.id.txtACancun, "field 'txtACancun'");
    view = finder.findRequiredView(source, R.id.txtACabos, "field 'txtACabos'");
    target.txtACabos = finder.castView(view, R.id.txtACabos, "field 'txtACabos'");
    view = finder.findRequiredView(source, R.id.txtAIxtapa, "field 'txtAIxtapa'");
    target.txtAIxtapa = finder.castView(view, R.id.txtAIxtapa, "field 'txtAIxtapa'");
    view = finder.findRequiredView(source, R.id.txtAAcapulco, "field 'txtAAcapulco'");
    target.txtAAcapulco = finder.castView(view, R.id.txtAAcapulco, "field 'txtAAcapulco'");
    view = finder.findRequiredView(source, R.id.txtALeon, "field 'txtALeon'");
    target.txtALeon = finder.castView(view, R.id.txtALeon, "field 'txtALeon'");
    view = finder.findRequiredView(source, R.id.txtAGuanajuato, "field 'txtAGuanajuato'");
    target.txtAGuanajuato = finder.castView(view, R.id.txtAGuanajuato, "field 'txtAGuanajuato'");
    view = finder.findRequiredView(source, R.id.txtAGuadalajara, "field 'txtAGuadalajara'");
    target.txtAGuadalajara = finder.castView(view, R.id.txtAGuadalajara, "field 'txtAGuadalajara'");
    view = finder.findRequiredView(source, R.id.txtAQueretaro, "field 'txtAQueretaro'");
    target.txtAQueretaro = finder.castView(view, R.id.txtAQueretaro, "field 'txtAQueretaro'");
    view = finder.findRequiredView(source, R.id.txtAMazatlan, "field 'txtAMazatlan'");
    target.txtAMazatlan = finder.castView(view, R.id.txtAMazatlan, "field 'txtAMazatlan'");
    view = finder.findRequiredView(source, R.id.txtASanMiguel, "field 'txtASanMiguel'");
    target.txtASanMiguel = finder.castView(view, R.id.txtASanMiguel, "field 'txtASanMiguel'");
    // The toolbar is bound here, before the activity's onCreate builds the drawer and action bar
    // around it, which needs this field non-null.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The clickable layouts are not kept in fields; the description says "method" because the view
    // is needed only to attach the handler.
    view = finder.findRequiredView(source, R.id.lytPVallarta, "method 'lytPVallartaClick'");
    // ButterKnife's debouncing listener drops further clicks until it re-enables them after the
    // current one is handled. A quick double tap therefore runs the handler, which writes the
    // filter and starts the results screen, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // p0 is the tapped layout; the activity's handlers accept it but do not read it.
        target.lytPVallartaClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytCancun, "method 'lytCancunClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytCancunClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytCabos, "method 'lytCabosClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytCabosClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytIxtapa, "method 'lytIxtapaClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytIxtapaClick(p0);
      }
    });
    // Same pattern for each remaining destination: look up the required layout, then forward
    // debounced clicks to the handler named in the description.
    view = finder.findRequiredView(source, R.id.lytAcapulco, "method 'lytAcapulcoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytAcapulcoClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytLeon, "method 'lytLeonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytLeonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytGuanajuato, "method 'lytGuanajuatoClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytGuanajuatoClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytGuadalajara, "method 'lytGuadalajaraClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytGuadalajaraClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytQueretaro, "method 'lytQueretaroClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytQueretaroClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lytMazatlan, "method 'lytMazatlanClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytMazatlanClick(p0);
      }
    });
    // Last of the eleven click bindings. Its order relative to the others does not matter, because
    // each binding touches a different view.
    view = finder.findRequiredView(source, R.id.lytSanMiguel, "method 'lytSanMiguelClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.lytSanMiguelClick(p0);
      }
    });
  }

  /**
   * Clears exactly the 34 fields set in bind so the target stops holding its views. The click
   * listeners attached in bind are not removed here.
   */
  @Override public void unbind(T target) {
    // Same field order as bind, so a field added there is easy to match with its line here.
    target.txtPVallarta = null;
    target.txtNCancun = null;
    target.txtNCabos = null;
    target.txtNIxtapa = null;
    target.txtNAcapulco = null;
    target.txtNLeon = null;
    target.txtNGuanajuato = null;
    target.txtNGuadalajara = null;
    target.txtNQueretaro = null;
    target.txtNMazatlan = null;
    target.txtNSanMiguel = null;
    target.lblTituloPVallarta = null;
    target.lblTituloCancun = null;
    target.lblTituloCabos = null;
    target.lblTituloIxtapa = null;
    target.lblTituloAcapulco = null;
    target.lblTituloLeon = null;
    target.lblTituloGuanajuato = null;
    target.lblTituloGuadalajara = null;
    target.lblTituloQueretaro = null;
    target.lblTituloMazatlan = null;
    target.lblTituloSanMiguel = null;
    target.txtAPVallarta = null;
    target.txtACancun = null;
    target.txtACabos = null;
    target.txtAIxtapa = null;
    target.txtAAcapulco = null;
    target.txtALeon = null;
    target.txtAGuanajuato = null;
    target.txtAGuadalajara = null;
    target.txtAQueretaro = null;
    target.txtAMazatlan = null;
    target.txtASanMiguel = null;
    // The toolbar is cleared last, mirroring its position in bind.
    target.toolbar = null;
  }
}
