/*
 * Stand-in server (stubs/): a small working replacement for the app's REST API and for the payment
 * gateway, which can't be had here. Its state lives in memory, starting from stubs/datos.json.
 * The gateway part is a billing stand-in: a card is declined (an invalid number is refused), OXXO
 * and SPEI answer a payment still to be made. Only test code sets pasarelaAprueba.
 */
package servidor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.com.beltalio.yipsyandroid.Models.CancelacionReserva;
import mx.com.beltalio.yipsyandroid.Models.Destacados;
import mx.com.beltalio.yipsyandroid.Models.Estado;
import mx.com.beltalio.yipsyandroid.Models.Favorito;
import mx.com.beltalio.yipsyandroid.Models.Filtro;
import mx.com.beltalio.yipsyandroid.Models.FiltroRentas;
import mx.com.beltalio.yipsyandroid.Models.Municipio;
import mx.com.beltalio.yipsyandroid.Models.Notificacion;
import mx.com.beltalio.yipsyandroid.Models.Propiedad;
import mx.com.beltalio.yipsyandroid.Models.ResenaPropiedad;
import mx.com.beltalio.yipsyandroid.Models.Reservacion;
import mx.com.beltalio.yipsyandroid.Models.ReservacionHolder;
import mx.com.beltalio.yipsyandroid.Models.Usuario;

public class ServidorSimulado {

    /** The gateway answers unpaid unless a test sets this. */
    public static volatile boolean pasarelaAprueba = false;

    public static class Datos {
        public List<Estado> Estados;
        public List<Usuario> Usuarios;
        public List<Propiedad> Propiedades;
        public List<Reservacion> Reservaciones = new ArrayList<>();
        public List<Favorito> Favoritos = new ArrayList<>();
        public List<Notificacion> Notificaciones = new ArrayList<>();
        Map<String, Integer> Destacados;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Datos datos;
    public final List<String> correosEnviados = new ArrayList<>();
    private final File carpetaFotos;
    private HttpServer http;
    private int siguienteId = 1000;

    public ServidorSimulado(File archivoDatos) throws Exception {
        try (FileReader lector = new FileReader(archivoDatos, StandardCharsets.UTF_8)) {
            datos = gson.fromJson(lector, Datos.class);
        }
        carpetaFotos = Files.createTempDirectory("fotos").toFile();
    }

    /** Listens on the loopback address; port 0 takes a free one. Returns the base URL. */
    public String iniciar(int puerto) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
        http.createContext("/", this::atender);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void detener() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        ServidorSimulado servidor = new ServidorSimulado(new File(args.length > 1 ? args[1] : "stubs/datos.json"));
        System.out.println("Servidor simulado en " + servidor.iniciar(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    public File foto(String nombre) {
        return new File(carpetaFotos, nombre);
    }

    //region HTTP
    private void atender(HttpExchange ex) {
        try {
            byte[] cuerpo = ex.getRequestBody().readAllBytes();
            Map<String, String> q = parametros(ex.getRequestURI().getRawQuery());
            String tipo = ex.getRequestHeaders().getFirst("Content-Type");
            if (tipo != null && tipo.startsWith("application/x-www-form-urlencoded")) {
                q.putAll(parametros(new String(cuerpo, StandardCharsets.UTF_8)));
            }
            Object respuesta;
            synchronized (this) {
                respuesta = responder(ex.getRequestURI().getPath(), q, cuerpo, tipo);
            }
            enviar(ex, 200, gson.toJson(respuesta));
        } catch (NoEncontrado e) {
            enviar(ex, 404, "{\"Message\":\"No encontrado\"}");
        } catch (Exception e) {
            e.printStackTrace();
            enviar(ex, 500, "{\"Message\":\"" + e + "\"}");
        }
    }

    private void enviar(HttpExchange ex, int codigo, String json) {
        try {
            byte[] b = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(codigo, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } catch (Exception ignored) {
        }
    }

    private static Map<String, String> parametros(String texto) throws Exception {
        Map<String, String> m = new HashMap<>();
        if (texto == null || texto.isEmpty()) return m;
        for (String par : texto.split("&")) {
            int i = par.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? par : par.substring(0, i), "UTF-8");
            m.put(k, i < 0 ? "" : URLDecoder.decode(par.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    static class NoEncontrado extends RuntimeException {
    }

    private <T> T leer(byte[] cuerpo, Class<T> clase) {
        return gson.fromJson(new String(cuerpo, StandardCharsets.UTF_8), clase);
    }

    private static int entero(Map<String, String> q, String k) {
        return Integer.parseInt(q.get(k));
    }
    //endregion

    private Object responder(String ruta, Map<String, String> q, byte[] cuerpo, String tipo) throws Exception {
        switch (ruta) {
            //region Login y cuenta
            case "/api/Login/Ingresar": {
                Usuario u = leer(cuerpo, Usuario.class);
                for (Usuario x : datos.Usuarios) {
                    boolean porFacebook = u.getIdFacebook() != null && u.getIdFacebook().equals(x.getIdFacebook());
                    boolean porCorreo = u.getCorreo() != null && u.getCorreo().equalsIgnoreCase(x.getCorreo())
                            && u.getContrasena() != null && u.getContrasena().equals(x.getContrasena());
                    if (porFacebook || porCorreo) return x;
                }
                return null;
            }
            case "/api/Login/RegistrarUsuario": {
                Usuario u = leer(cuerpo, Usuario.class);
                if (usuarioPorCorreo(u.getCorreo()) != null) return null;
                u.setIdUsuario(++siguienteId);
                u.setEstatus(1);
                u.setFechaRegistro(hoy("yyyy-MM-dd'T'HH:mm:ss"));
                datos.Usuarios.add(u);
                return u;
            }
            case "/api/Login/RecuperarContrasena": {
                Usuario x = usuarioPorCorreo(leer(cuerpo, Usuario.class).getCorreo());
                if (x == null) return null;
                correosEnviados.add("RecuperarContrasena:" + x.getCorreo());
                return x;
            }
            case "/api/Cuenta/EditarUsuario": {
                Usuario u = leer(cuerpo, Usuario.class);
                Usuario x = usuario(u.getIdUsuario());
                if (u.getContrasena() == null) u.setContrasena(x.getContrasena());
                datos.Usuarios.set(datos.Usuarios.indexOf(x), u);
                return u;
            }
            case "/api/ApiLibrary/SubirFotoMovil": {
                String nombre = "usuario_" + (++siguienteId) + ".jpg";
                Files.write(foto(nombre).toPath(), parteArchivo(cuerpo, tipo));
                return nombre;
            }
            //endregion

            //region Datos
            case "/api/Data/ObtenerEstados":
                return datos.Estados;
            case "/api/Data/ObtenerMunicipios": {
                List<Municipio> lista = new ArrayList<>();
                for (Estado e : datos.Estados) {
                    Estado solo = gson.fromJson(gson.toJson(e), Estado.class);
                    solo.setMunicipio(null);
                    for (Municipio m : e.getMunicipio()) {
                        Municipio copia = gson.fromJson(gson.toJson(m), Municipio.class);
                        copia.setEstado(solo);
                        lista.add(copia);
                    }
                }
                return lista;
            }
            case "/api/Data/ObtenerDestacados": {
                JsonObject conteo = new JsonObject();
                for (Map.Entry<String, Integer> d : datos.Destacados.entrySet()) {
                    int n = 0;
                    for (Propiedad p : datos.Propiedades) if (p.getIdMunicipio() == d.getValue()) n++;
                    conteo.addProperty(d.getKey(), n);
                }
                return gson.fromJson(conteo, Destacados.class);
            }
            //endregion

            //region Propiedades y favoritos
            case "/api/Propiedad/ObtenerPropiedades": {
                Filtro f = leer(cuerpo, Filtro.class);
                List<Propiedad> lista = new ArrayList<>();
                for (Propiedad p : datos.Propiedades) {
                    if (f.getIdMunicipio() > 0 ? p.getIdMunicipio() != f.getIdMunicipio() : f.getIdEstado() > 0 && p.getIdEstado() != f.getIdEstado()) continue;
                    if (p.getCapacidad() < f.getHuespedes() || p.getPrecio() < f.getMinimoPrecio() || p.getPrecio() > f.getMaximoPrecio()) continue;
                    String clase = p.getClasificacionZona().substring(p.getClasificacionZona().length() - 1);
                    if (!(clase.equals("A") && f.isClaseA() || clase.equals("B") && f.isClaseB() || clase.equals("C") && f.isClaseC())) continue;
                    lista.add(salida(p, f.getIdUsuario()));
                }
                return pagina(lista, f.getPagina(), f.getCantidad());
            }
            case "/api/Propiedad/ObtenerPropiedadesFavorito": {
                List<Propiedad> lista = new ArrayList<>();
                for (Favorito fav : datos.Favoritos) {
                    if (fav.getIdUsuario() == entero(q, "idUsuario")) lista.add(salida(propiedad(fav.getIdPropiedad()), fav.getIdUsuario()));
                }
                return pagina(lista, entero(q, "pagina"), entero(q, "cantidad"));
            }
            case "/api/Favorito/VerficarFavorito":
                return favorito(entero(q, "idUsuario"), entero(q, "idPropiedad"));
            case "/api/Favorito/InsertarFavorito": {
                Favorito f = leer(cuerpo, Favorito.class);
                propiedad(f.getIdPropiedad());
                Favorito existente = favorito(f.getIdUsuario(), f.getIdPropiedad());
                if (existente != null) return existente;
                f.setIdFavorito(++siguienteId);
                datos.Favoritos.add(f);
                return f;
            }
            case "/api/Favorito/EliminarFavorito": {
                Favorito f = favorito(entero(q, "idUsuario"), entero(q, "idPropiedad"));
                datos.Favoritos.remove(f);
                return f;
            }
            //endregion

            //region Rentas y reservas
            case "/api/Renta/ObtenerFechasReservadas": {
                List<String> fechas = new ArrayList<>();
                for (Reservacion r : datos.Reservaciones) {
                    if (r.getIdPropiedad() == entero(q, "idPropiedad") && r.getEstatus() != 3) {
                        fechas.add(ddMMyyyy(r.getFechaInicio()) + ";" + ddMMyyyy(r.getFechaFin()));
                    }
                }
                return fechas;
            }
            case "/api/Renta/CrearReservacionHolder": {
                Reservacion r = leer(cuerpo, Reservacion.class);
                Propiedad p = propiedad(r.getIdPropiedad());
                r.setIdHolder(++siguienteId);
                r.setIdArrendador(p.getIdUsuario());
                r.setFechaInicio(r.getFechaInicio().replace('/', '-') + "T00:00:00");
                r.setFechaFin(r.getFechaFin().replace('/', '-') + "T00:00:00");
                r.setEstatus(2);
                boolean inmediata = p.getReservaInmediata() == 1;
                r.setAprobado(inmediata);
                datos.Reservaciones.add(r);
                notificar(r.getIdArrendador(), r.getIdHolder(), inmediata ? "ReservaInmediataArrendador" : "SolicitudReservaArrendador", r.getIdArrendatario());
                notificar(r.getIdArrendatario(), r.getIdHolder(), inmediata ? "ReservaInmediataArrendatario" : "SolicitudReservaArrendatario", r.getIdArrendador());
                ReservacionHolder h = new ReservacionHolder();
                h.setIdReservacionHolder(r.getIdHolder());
                h.setIdArrendador(r.getIdArrendador());
                h.setIdArrendatario(r.getIdArrendatario());
                h.setEstatus(r.getEstatus());
                h.setReservacion(gson.toJson(r));
                return h;
            }
            case "/api/Renta/ObtenerRentas":
            case "/api/Renta/ObtenerReservas": {
                FiltroRentas f = leer(cuerpo, FiltroRentas.class);
                boolean rentas = ruta.endsWith("Rentas");
                List<Reservacion> lista = new ArrayList<>();
                for (Reservacion r : datos.Reservaciones) {
                    if ((rentas ? r.getIdArrendador() : r.getIdArrendatario()) != f.getIdUsuario()) continue;
                    if (r.getEstatus() == 1 && f.isPagadas() || r.getEstatus() == 2 && f.isPendientes() || r.getEstatus() == 3 && f.isCanceladas()) {
                        lista.add(salida(r));
                    }
                }
                return pagina(lista, f.getPagina(), f.getCantidad());
            }
            case "/api/Renta/GuardarRespuestaSolicitud": {
                Reservacion r = porHolder(entero(q, "idH"));
                boolean acepta = Boolean.parseBoolean(q.get("respuesta"));
                if (acepta) r.setAprobado(true); else r.setEstatus(3);
                notificar(r.getIdArrendatario(), r.getIdHolder(), acepta ? "SolicitudReservaConfirmadaArrendatario" : "SolicitudReservaRechazada", r.getIdArrendador());
                notificar(r.getIdArrendador(), r.getIdHolder(), acepta ? "SolicitudReservaConfirmadaArrendador" : "SolicitudReservaRechazada", r.getIdArrendatario());
                return acepta ? 1 : 2;
            }
            case "/api/Renta/CancelarHolder":
                {
                Reservacion r = porHolder(entero(q, "idH"));
                return cancelar(r, q, r.isAprobado() ? "PagoPendiente" : "SolicitudPendiente");
            }
            case "/api/Renta/CancelarReserva": {
                for (Reservacion r : datos.Reservaciones) {
                    if (r.getIdReservacion() == entero(q, "idR") && r.getEstatus() == 1) return cancelar(r, q, "PagoRealizado");
                }
                throw new NoEncontrado();
            }
            case "/api/Renta/GuardarResenaPropiedad": {
                ResenaPropiedad resena = leer(cuerpo, ResenaPropiedad.class);
                Reservacion r = null;
                for (Reservacion x : datos.Reservaciones) if (x.getIdReservacion() == resena.getIdReservacion() && x.getIdReservacion() != 0) r = x;
                if (r == null) throw new NoEncontrado();
                Propiedad p = propiedad(r.getIdPropiedad());
                resena.setIdResena(++siguienteId);
                resena.setIdPropiedad(p.getIdPropiedad());
                resena.setIdArrendatario(r.getIdArrendatario());
                resena.setFechaResena(hoy("yyyy-MM-dd'T'HH:mm:ss"));
                p.getResenaPropiedad().add(resena);
                double suma = 0;
                for (ResenaPropiedad x : p.getResenaPropiedad()) suma += x.getCalificacion();
                p.setCalificacion(suma / p.getResenaPropiedad().size());
                resena.setCalificacionPropiedad(p.getCalificacion());
                r.setResenaPropiedad(resena);
                return resena;
            }
            case "/api/Renta/ObtenerNumeroNotificaciones": {
                int n = 0;
                for (Notificacion x : datos.Notificaciones) if (x.getIdUsuario() == entero(q, "idUsuario") && !x.isVisto()) n++;
                return n;
            }
            case "/api/Renta/ObtenerNotificaciones": {
                List<Notificacion> lista = new ArrayList<>();
                for (int i = datos.Notificaciones.size() - 1; i >= 0; i--) {
                    if (datos.Notificaciones.get(i).getIdUsuario() == entero(q, "idUsuario")) lista.add(datos.Notificaciones.get(i));
                }
                List<Notificacion> vista = pagina(lista, entero(q, "pagina"), entero(q, "cantidad"));
                for (Notificacion x : vista) x.setVisto(true);
                return vista;
            }
            case "/api/Renta/RealizarPago": {
                Reservacion r = porHolder(entero(q, "idHolder"));
                if (r.getEstatus() != 2 || !r.isAprobado()) throw new NoEncontrado();
                r.setEstatus(1);
                r.setIdReservacion(++siguienteId);
                r.setReferencia(q.get("evento") + ":" + q.get("idTransaccion"));
                notificar(r.getIdArrendador(), r.getIdHolder(), "NuevaReservaArrendador", r.getIdArrendatario());
                notificar(r.getIdArrendatario(), r.getIdHolder(), "NuevaReservaArrendatario", r.getIdArrendador());
                return "Correcto";
            }
            case "/api/Renta/EnviarCorreoSPEI":
                correosEnviados.add("SPEI:" + q.get("correo") + ":" + q.get("nombre") + ":" + q.get("clabe") + ":" + q.get("referencia"));
                return "Correcto";
            //endregion

            //region Pasarela de pago
            case "/direct": {
                JsonObject r = new JsonObject();
                r.addProperty("ORD_ID", q.get("ORD_ID"));
                if (!luhn(q.get("CARD_NUM"))) {
                    r.addProperty("AUTH_CODE", 0);
                    r.addProperty("code", 1);
                    r.addProperty("message", "Número de tarjeta inválido");
                } else if (pasarelaAprueba) {
                    r.addProperty("ID", "T" + (++siguienteId));
                    r.addProperty("AUTH_CODE", 100000 + siguienteId);
                    r.addProperty("CARD", q.get("CARD_NUM").substring(q.get("CARD_NUM").length() - 4));
                } else {
                    r.addProperty("AUTH_CODE", 0);
                    r.addProperty("code", 0);
                    r.addProperty("message", "Tarjeta declinada");
                }
                return r;
            }
            case "/": {
                JsonObject r = new JsonObject();
                // the voucher goes by email, so a request without one is refused
                r.addProperty("error", q.get("email") == null || q.get("email").isEmpty());
                r.addProperty("referencia", q.get("referencia"));
                r.addProperty("monto", q.get("monto"));
                r.addProperty("pagado", pasarelaAprueba);
                return r;
            }
            case "/spei": {
                JsonObject peticion = leer(cuerpo, JsonObject.class);
                JsonObject r = new JsonObject();
                r.addProperty("clabe", String.format("6461801%011d", ++siguienteId));
                r.addProperty("reference", peticion.get("referencia").getAsString());
                r.addProperty("pagado", pasarelaAprueba);
                return r;
            }
            //endregion
        }
        throw new NoEncontrado();
    }

    //region Ayudas
    /** The card number's check digit (Luhn). */
    private static boolean luhn(String numero) {
        int suma = 0;
        for (int i = 0; i < numero.length(); i++) {
            int d = numero.charAt(numero.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            suma += d;
        }
        return suma % 10 == 0;
    }

    private Usuario usuario(int id) {
        for (Usuario u : datos.Usuarios) if (u.getIdUsuario() == id) return u;
        throw new NoEncontrado();
    }

    private Usuario usuarioPorCorreo(String correo) {
        for (Usuario u : datos.Usuarios) if (u.getCorreo() != null && u.getCorreo().equalsIgnoreCase(correo)) return u;
        return null;
    }

    private Propiedad propiedad(int id) {
        for (Propiedad p : datos.Propiedades) if (p.getIdPropiedad() == id) return p;
        throw new NoEncontrado();
    }

    private Favorito favorito(int idUsuario, int idPropiedad) {
        for (Favorito f : datos.Favoritos) if (f.getIdUsuario() == idUsuario && f.getIdPropiedad() == idPropiedad) return f;
        return null;
    }

    private Reservacion porHolder(int idHolder) {
        for (Reservacion r : datos.Reservaciones) if (r.getIdHolder() == idHolder) return r;
        throw new NoEncontrado();
    }

    /** A user as others see it: without the password. */
    private Usuario publico(int id) {
        Usuario u = gson.fromJson(gson.toJson(usuario(id)), Usuario.class);
        u.setContrasena(null);
        return u;
    }

    private Propiedad salida(Propiedad p, int idUsuario) {
        Propiedad copia = gson.fromJson(gson.toJson(p), Propiedad.class);
        copia.setUsuario(publico(p.getIdUsuario()));
        copia.setFavorito(favorito(idUsuario, p.getIdPropiedad()) != null);
        return copia;
    }

    private Reservacion salida(Reservacion r) {
        Reservacion copia = gson.fromJson(gson.toJson(r), Reservacion.class);
        copia.setPropiedad(salida(propiedad(r.getIdPropiedad()), 0));
        copia.setArrendador(publico(r.getIdArrendador()));
        copia.setArrendatario(publico(r.getIdArrendatario()));
        return copia;
    }

    private CancelacionReserva cancelar(Reservacion r, Map<String, String> q, String que) {
        if (r.getEstatus() == 3) throw new NoEncontrado();
        int idUsuario = entero(q, "idUsuario");
        r.setEstatus(3);
        CancelacionReserva c = new CancelacionReserva();
        c.setIdCancelacionReserva(++siguienteId);
        c.setIdReservacion(r.getIdReservacion());
        c.setIdReservacionHolder(r.getIdHolder());
        c.setIdUsuario(idUsuario);
        c.setIdMotivoCancelacion(entero(q, "idMotivo"));
        c.setObservacion(q.get("observacion"));
        c.setIdArrendador(r.getIdArrendador());
        c.setIdArrendatario(r.getIdArrendatario());
        c.setEstatus(3);
        c.setFechaCancelacion(hoy("yyyy-MM-dd'T'HH:mm:ss"));
        String quien = idUsuario == r.getIdArrendador() ? "Arrendador" : "Arrendatario";
        String verbo = que.equals("PagoRealizado") ? "Cancelar" : "Cancela";
        notificar(r.getIdArrendador(), r.getIdHolder(), quien + verbo + que + "Arrendador", idUsuario);
        notificar(r.getIdArrendatario(), r.getIdHolder(), quien + verbo + que + "Arrendatario", idUsuario);
        return c;
    }

    private void notificar(int idUsuario, int idEntidad, String tipo, int idOtro) {
        Notificacion n = new Notificacion();
        n.setIdNotificacion(++siguienteId);
        n.setIdUsuario(idUsuario);
        n.setIdEntidad(idEntidad);
        n.setTipo(tipo);
        n.setFechaHora(hoy("MM/dd/yyyy HH:mm:ss"));
        n.setEstatus(1);
        n.setUrlFoto(usuario(idOtro).getFoto());
        datos.Notificaciones.add(n);
    }

    private static <T> List<T> pagina(List<T> lista, int pagina, int cantidad) {
        if (cantidad <= 0) return lista;
        int desde = Math.min(lista.size(), pagina * cantidad);
        return new ArrayList<>(lista.subList(desde, Math.min(lista.size(), desde + cantidad)));
    }

    /** "yyyy-MM-ddT..." as "dd/MM/yyyy". */
    private static String ddMMyyyy(String fecha) {
        String[] p = fecha.split("T")[0].split("-");
        return p[2] + "/" + p[1] + "/" + p[0];
    }

    private static String hoy(String formato) {
        return new SimpleDateFormat(formato).format(new Date());
    }

    /** The bytes of the file part of a multipart/form-data body. */
    private static byte[] parteArchivo(byte[] cuerpo, String tipo) {
        byte[] limite = ("--" + tipo.substring(tipo.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String texto = new String(cuerpo, StandardCharsets.ISO_8859_1);
        int inicio = texto.indexOf("\r\n\r\n", texto.indexOf("filename=")) + 4;
        int fin = texto.indexOf("\r\n" + new String(limite, StandardCharsets.ISO_8859_1), inicio);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(cuerpo, inicio, fin - inicio);
        return out.toByteArray();
    }
    //endregion
}
