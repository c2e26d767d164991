/*
 * Carries one user's account data as a mutable bean: an int id, rating, status and sex code, with
 * every other value as a string, dates included. ClsCuenta receives an instance of this class as
 * the success result of its edit request. That RestAdapter uses Retrofit's default Gson
 * conversion, which fills the bean by matching JSON keys to these exact field names, so renaming a
 * field changes which key it reads.
 */
package mx.com.beltalio.yipsyandroid.Models;

/**
 * No constructor is declared, so the implicit no-argument one applies. Any field missing from a
 * response keeps its default: 0 for the ints and null for the strings.
 */
public class Usuario {
    private int IdUsuario;
    private String Nombre;
    private String Apellidos;
    /**
     * Stored and returned exactly as given; the class does not transform it in any way.
     */
    private String Contrasena;
    private String Correo;
    /**
     * This is a String, not a boolean, so code that reads it must compare text, and an absent
     * value comes back as null.
     */
    private String CorreoConfirmado;
    /**
     * FechaNacimiento and FechaRegistro are raw strings with no format enforced here, so any
     * parsing or validation is left to the caller.
     */
    private String FechaNacimiento;
    /**
     * An int code with no range check; 0 is also the value of an instance that was never filled.
     */
    private int Sexo;
    private String Telefono;
    private String Direccion;
    private String DescripcionPersonal;
    private String NivelEstudios;
    private String Empleo;
    private String Idioma;
    private String ContactoEmergencia;
    private String DireccionPostal;
    private String Ife;
    private String ComprobanteDomicilio;
    private String Curp;
    private String Foto;
    private String IdFacebook;
    /**
     * Calificacion and Estatus are plain ints, and their setters apply no bounds.
     */
    private int Calificacion;
    private int Estatus;
    private String CodigoTelefono;
    private String FechaRegistro;
    private String ClabeInterbancaria;

    public String getNombre() {

        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getApellidos() {
        return Apellidos;
    }

    public void setApellidos(String apellidos) {
        Apellidos = apellidos;
    }

    public String getContrasena() {
        return Contrasena;
    }

    public void setContrasena(String contrasena) {
        Contrasena = contrasena;
    }

    public String getCorreo() {
        return Correo;
    }

    public void setCorreo(String correo) {
        Correo = correo;
    }

    public String getCorreoConfirmado() {
        return CorreoConfirmado;
    }

    public void setCorreoConfirmado(String correoConfirmado) {
        CorreoConfirmado = correoConfirmado;
    }

    public String getFechaNacimiento() {
        return FechaNacimiento;
    }

    public void setFechaNacimiento(String fechaNacimiento) {
        FechaNacimiento = fechaNacimiento;
    }

    public int getSexo() {
        return Sexo;
    }

    public void setSexo(int sexo) {
        Sexo = sexo;
    }

    public String getTelefono() {
        return Telefono;
    }

    public void setTelefono(String telefono) {
        Telefono = telefono;
    }

    public String getDireccion() {
        return Direccion;
    }

    public void setDireccion(String direccion) {
        Direccion = direccion;
    }

    public String getDescripcionPersonal() {
        return DescripcionPersonal;
    }

    public void setDescripcionPersonal(String descripcionPersonal) {
        DescripcionPersonal = descripcionPersonal;
    }

    public String getNivelEstudios() {
        return NivelEstudios;
    }

    public void setNivelEstudios(String nivelEstudios) {
        NivelEstudios = nivelEstudios;
    }

    public String getEmpleo() {
        return Empleo;
    }

    public void setEmpleo(String empleo) {
        Empleo = empleo;
    }

    public String getIdioma() {
        return Idioma;
    }

    public void setIdioma(String idioma) {
        Idioma = idioma;
    }

    public String getContactoEmergencia() {
        return ContactoEmergencia;
    }

    public void setContactoEmergencia(String contactoEmergencia) {
        ContactoEmergencia = contactoEmergencia;
    }

    public String getDireccionPostal() {
        return DireccionPostal;
    }

    public void setDireccionPostal(String direccionPostal) {
        DireccionPostal = direccionPostal;
    }

    public String getIfe() {
        return Ife;
    }

    public void setIfe(String ife) {
        Ife = ife;
    }

    public String getComprobanteDomicilio() {
        return ComprobanteDomicilio;
    }

    public void setComprobanteDomicilio(String comprobanteDomicilio) {
        ComprobanteDomicilio = comprobanteDomicilio;
    }

    public String getCurp() {
        return Curp;
    }

    public void setCurp(String curp) {
        Curp = curp;
    }

    public String getFoto() {
        return Foto;
    }

    public void setFoto(String foto) {
        Foto = foto;
    }

    public String getIdFacebook() {
        return IdFacebook;
    }

    public void setIdFacebook(String idFacebook) {
        IdFacebook = idFacebook;
    }

    public int getCalificacion() {
        return Calificacion;
    }

    public void setCalificacion(int calificacion) {
        Calificacion = calificacion;
    }

    public int getEstatus() {
        return Estatus;
    }

    public void setEstatus(int estatus) {
        Estatus = estatus;
    }

    public String getCodigoTelefono() {
        return CodigoTelefono;
    }

    public void setCodigoTelefono(String codigoTelefono) {
        CodigoTelefono = codigoTelefono;
    }

    public String getClabeInterbancaria() {
        return ClabeInterbancaria;
    }

    public void setClabeInterbancaria(String clabeInterbancaria) {
        ClabeInterbancaria = clabeInterbancaria;
    }

    public String getFechaRegistro() {
        return FechaRegistro;
    }

    public void setFechaRegistro(String fechaRegistro) {
        FechaRegistro = fechaRegistro;
    }

    /**
     * The setter accepts any int, 0 included, so a 0 id cannot tell an unfilled object apart from
     * one explicitly set to 0.
     */
    public int getIdUsuario() {
        return IdUsuario;
    }

    public void setIdUsuario(int idUsuario) {
        IdUsuario = idUsuario;
    }
}
