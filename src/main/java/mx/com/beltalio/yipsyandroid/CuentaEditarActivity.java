/*
 * Lets the user edit profile fields and replace the profile photo, talking to the server only
 * through bus events. onCreate loads the Usuario from ClsLogin.verificarSesion and fills the form.
 * Choosing a photo copies it to a cache file and posts SubirFotoUsuarioCall, and saving copies the
 * form into the same Usuario and posts EditarUsuarioCall. The matching End events arrive only
 * while the activity is resumed and registered; their handlers dismiss the shared progress dialog
 * and then either store the updated user or show an error.
 */
package mx.com.beltalio.yipsyandroid;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import mx.com.beltalio.yipsyandroid.Classes.ClsBus;
import mx.com.beltalio.yipsyandroid.Classes.ClsEventos;
import mx.com.beltalio.yipsyandroid.Classes.ClsProvider;
import mx.com.beltalio.yipsyandroid.Models.Foto;
import mx.com.beltalio.yipsyandroid.Models.Usuario;
import mx.com.beltalio.yipsyandroid.Providers.ClsLogin;

import retrofit.RetrofitError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Edición de los datos de la cuenta y de su foto. Lo guardado queda en "Usuario" como en
 * CuentaActivity.
 */
public class CuentaEditarActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult uses to recognise the photo picker's answer.
     */
    private static final int SELECCIONAR_FOTO = 1;

    EditText txtNombre, txtApellidos, txtTelefono, txtCodigoTelefono, txtDireccion, txtFechaNacimiento,
            txtNivelEstudios, txtEmpleo, txtIdioma, txtContactoEmergencia, txtClabeInterbancaria;
    private Usuario usuario;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cuenta_editar);

        if (!ClsProvider.isRegistrado()) {
            ClsProvider.Registrar(this);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_android);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The returned Usuario is used without a null check. It stays the single object that the
        // form, the photo upload and the save all modify.
        usuario = ClsLogin.verificarSesion(this);
        txtNombre = campo(R.id.txtNombre, usuario.getNombre());
        txtApellidos = campo(R.id.txtApellidos, usuario.getApellidos());
        txtTelefono = campo(R.id.txtTelefono, usuario.getTelefono());
        txtCodigoTelefono = campo(R.id.txtCodigoTelefono, usuario.getCodigoTelefono());
        txtDireccion = campo(R.id.txtDireccion, usuario.getDireccion());
        txtFechaNacimiento = campo(R.id.txtFechaNacimiento, usuario.getFechaNacimiento());
        txtNivelEstudios = campo(R.id.txtNivelEstudios, usuario.getNivelEstudios());
        txtEmpleo = campo(R.id.txtEmpleo, usuario.getEmpleo());
        txtIdioma = campo(R.id.txtIdioma, usuario.getIdioma());
        txtContactoEmergencia = campo(R.id.txtContactoEmergencia, usuario.getContactoEmergencia());
        txtClabeInterbancaria = campo(R.id.txtClabeInterbancaria, usuario.getClabeInterbancaria());
    }

    /**
     * Looks up a field, shows the current value and returns the field, so each line of onCreate
     * both binds and fills one EditText.
     */
    private EditText campo(int id, String valor) {
        EditText editText = (EditText) findViewById(id);
        editText.setText(valor);
        return editText;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause: End events posted while the activity is paused are not delivered
        // here, and then nothing dismisses the progress dialog.
        ClsBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClsBus.getInstance().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the Up arrow enabled in onCreate, closes the screen without
        // saving.
        finish();
        return super.onOptionsItemSelected(item);
    }

    private void PresentarMensaje(String mensaje, String titulo) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(titulo);
        alertDialog.setMessage(mensaje);
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
        // The message view exists only after show(), which is why the text size is changed
        // afterwards.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        textView.setTextSize(25);
    }

    private void PresentarError(RetrofitError error) {
        // NETWORK means the server could not be reached. Every other kind, such as HTTP or
        // CONVERSION, gets the generic message.
        if (error.getKind() == RetrofitError.Kind.NETWORK) {
            PresentarMensaje("No hay internet.", "Error");
        } else {
            PresentarMensaje("Ha ocurrido un error.", "Error");
        }
    }

    public void btnFotoClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, SELECCIONAR_FOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and an empty result.
        if (requestCode != SELECCIONAR_FOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        // La imagen elegida se copia a un archivo, que es lo que sube ClsCuenta.
        File archivo = new File(getCacheDir(), "foto_" + usuario.getIdUsuario() + ".jpg");
        try {
            // The cache file is named after the user id, for example user 42 writes foto_42.jpg,
            // so each new pick overwrites the previous copy.
            InputStream in = getContentResolver().openInputStream(data.getData());
            OutputStream out = new FileOutputStream(archivo);
            byte[] buffer = new byte[8192];
            int leidos;
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the bytes actually read.
            while ((leidos = in.read(buffer)) > 0) {
                out.write(buffer, 0, leidos);
            }
            in.close();
            out.close();
        } catch (Exception ex) {
            PresentarMensaje("No pudimos leer la imagen.", "Error");
            return;
        }

        Foto foto = new Foto();
        foto.setNombre(archivo.getName());
        foto.setArchivo(archivo);
        // Kept in the field so the End handler can dismiss it.
        dialog = ProgressDialog.show(this, "", "Subiendo foto...", true);
        ClsBus.getInstance().post(new ClsEventos.SubirFotoUsuarioCall(foto));
    }

    public void btnGuardarClick(View view) {
        // Only nombre and apellidos are required. The other fields are saved even when empty.
        if (txtNombre.getText().toString().isEmpty() || txtApellidos.getText().toString().isEmpty()) {
            PresentarMensaje("Verifica que los datos estén completos.", "Datos faltantes");
            return;
        }
        // The session Usuario is changed in place before the request. If the save fails, these
        // values stay in memory but the stored preference copy is not updated.
        usuario.setNombre(txtNombre.getText().toString());
        usuario.setApellidos(txtApellidos.getText().toString());
        usuario.setTelefono(txtTelefono.getText().toString());
        usuario.setCodigoTelefono(txtCodigoTelefono.getText().toString());
        usuario.setDireccion(txtDireccion.getText().toString());
        usuario.setFechaNacimiento(txtFechaNacimiento.getText().toString());
        usuario.setNivelEstudios(txtNivelEstudios.getText().toString());
        usuario.setEmpleo(txtEmpleo.getText().toString());
        usuario.setIdioma(txtIdioma.getText().toString());
        usuario.setContactoEmergencia(txtContactoEmergencia.getText().toString());
        usuario.setClabeInterbancaria(txtClabeInterbancaria.getText().toString());

        dialog = ProgressDialog.show(this, "", "Guardando...", true);
        ClsBus.getInstance().post(new ClsEventos.EditarUsuarioCall(usuario));
    }

    @Subscribe
    public void subirFotoCompleted(ClsEventos.SubirFotoUsuarioEnd e) {
        // Dismissed first, so the dialog closes on both success and failure.
        dialog.dismiss();
        if (e.isSuccess()) {
            // La foto queda en la cuenta al guardar.
            usuario.setFoto(e.getFoto());
            Toast.makeText(this, "Foto subida correctamente", Toast.LENGTH_SHORT).show();
        } else {
            PresentarError(e.getError());
        }
    }

    @Subscribe
    public void editarUsuarioCompleted(ClsEventos.EditarUsuarioEnd e) {
        dialog.dismiss();
        // Three outcomes: a success that returns a Usuario is stored and closes the screen, a
        // success without a Usuario is treated as an error, and a failure is reported by its kind.
        if (e.isSuccess() && e.getUsuario() != null) {
            // commit() writes synchronously, so the stored user is updated before finish() runs.
            getSharedPreferences("Yipsy", MODE_PRIVATE).edit().putString("Usuario", new Gson().toJson(e.getUsuario())).commit();
            Toast.makeText(this, "Usuario editado correctamente", Toast.LENGTH_SHORT).show();
            finish();
        } else if (e.isSuccess()) {
            PresentarMensaje("Ha ocurrido un error.", "Error");
        } else {
            PresentarError(e.getError());
        }
    }
}
