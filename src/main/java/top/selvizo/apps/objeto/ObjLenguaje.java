/*
 * Looks up the app's text from Android string and string-array resources through one shared
 * instance, so screens ask it for labels, prompts, status words and formatted strings instead of
 * using resource ids themselves. getInstance builds the instance on first use and keeps the
 * Context passed then, and every getter reads from that Context. Only the Context is cached, so
 * each call fetches its resource again and the result follows that Context's current
 * configuration. A few getters return ids or settings stored as strings, and the getsFormato group
 * fills the placeholders of a format resource with the caller's values.
 */
package top.selvizo.apps.objeto;

import android.content.Context;

import top.inri.rcces.R;

/**
 * Objeto con el lenguaje ES o EN para las etiquetas de los controles
 */

public class ObjLenguaje {
    /**
     * Set once in the constructor and used by every getter; it is the Context from the first
     * getInstance call, whichever component made that call.
     */
    private final Context context;
    /**
     * Null until the first getInstance call; being static, the one object is shared by every
     * caller for as long as the class stays loaded.
     */
    private static ObjLenguaje ourInstance = null;

    /**
     * Creates the instance lazily. The context argument matters only on the first call: once
     * ourInstance is set, a later call with a different Context still returns the object bound to
     * the first one.
     */
    public static ObjLenguaje getInstance(Context context) {
        if (ObjLenguaje.ourInstance == null) ObjLenguaje.ourInstance = new ObjLenguaje(context);
        return ObjLenguaje.ourInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain an object and all callers share the same
     * one.
     */
    private ObjLenguaje(Context context) {
        this.context = context;
    }

    /*** Etiquetas Base *****/
    public String getsAcerca() {
        // Resolved on every call rather than stored, so the text is whichever variant the
        // context's resources select at that moment for this id.
        return context.getString(R.string.acerca);
    }

    public String getsAjustes() {
        return context.getString(R.string.ajustes);
    }

    public String getsBuscar() {
        return context.getString(R.string.buscar);
    }

    public String getsCancelar() {
        return context.getString(R.string.cancelar);
    }

    public String getsNo() {
        return context.getString(R.string.no);
    }

    public String getsNombre() {
        return context.getString(R.string.nombre);
    }

    public String getsSalir() {
        return context.getString(R.string.salir);
    }

    public String getsPreguntaSalir() {
        return context.getString(R.string.pregunta_salir);
    }

    public String getsSi() {
        return context.getString(R.string.si);
    }

    public String getsContenido() {
        return context.getString(R.string.contenido);
    }

    public String getsAceptar() {
        return context.getString(R.string.aceptar);
    }

    public String getsGuardarExito() {
        return context.getString(R.string.exito_guardar);
    }

    public String getsGuardarError() {
        return context.getString(R.string.error_guardar);
    }

    public String getsBienvenido() {
        return context.getString(R.string.bienvenido);
    }

    public String getsSincronizado() {
        return context.getString(R.string.sincronizado);
    }

    public String getsSinInternet() {
        return context.getString(R.string.sin_internet);
    }

    public String getsExcepcionConsulta() {
        return context.getString(R.string.excepcion_consulta);
    }

    public String getsValorar() {
        return context.getString(R.string.valorar);
    }

    public String getsOpinion() {
        return context.getString(R.string.opinion);
    }

    public String getsFiltro() {
        return context.getString(R.string.filtro);
    }

    public String getsCompartir() {
        return context.getString(R.string.compartir);
    }

    public String getsError() {
        return context.getString(R.string.error);
    }

    public String getsSincronizandoAplicacion() {
        return context.getString(R.string.sincronizando_aplicacion);
    }

    public String getsBusquedaReciente() {
        return context.getString(R.string.busqueda_reciente);
    }

    public String getsDescripcion() {
        return context.getString(R.string.descripcion);
    }

    public String getsFecha() {
        return context.getString(R.string.fecha);
    }

    public String getsHora() {
        return context.getString(R.string.hora);
    }

    public String getsContactanos() {
        return context.getString(R.string.contactanos);
    }

    public String getsErrorNulo() {
        return context.getString(R.string.error_nulo);
    }

    public String getsLog() {
        return context.getString(R.string.log);
    }

    public String getsBorrarLog() {
        return context.getString(R.string.borrar_log);
    }

    public String getsSiguiente() {
        return context.getString(R.string.siguiente);
    }

    public String getsRequisitos() {
        return context.getString(R.string.requisitos);
    }

    public String getsSugerencias() {
        return context.getString(R.string.sugerencias);
    }

    public String getsAprendizaje() {
        return context.getString(R.string.aprederemos);
    }

    public String getsCosto() {
        return context.getString(R.string.costo);
    }

    public String getsLugar() {
        return context.getString(R.string.lugar);
    }

    public String getsHorario() {
        return context.getString(R.string.horario);
    }

    public String getsAnexos() {
        return context.getString(R.string.anexos);
    }

    public String getsImparte() {
        return context.getString(R.string.imparte);
    }

    public String getsUbicacion() {
        return context.getString(R.string.ubicacion);
    }

    public String getsPerfiles() {
        return context.getString(R.string.perfiles);
    }

    public String getsVer() {
        return context.getString(R.string.ver);
    }

    public String getsMenu() {
        return context.getString(R.string.menu);
    }

    public String getsVerImagenPregunta() {
        return context.getString(R.string.ver_imagen_pregunta);
    }

    /**
     * Reads the whole a_autor array on each call and returns one entry. The index is zero-based
     * and must be below the array's length, or Java throws ArrayIndexOutOfBoundsException: with
     * three entries, index 2 returns the last one and index 3 throws.
     */
    public String getsAppAutor(int index) {
        return context.getResources().getStringArray(R.array.a_autor)[index];
    }

    /**
     * Same lookup as getsAppAutor but on a_id_autor. A caller that pairs an author with its id by
     * passing the same index to both methods depends on the two arrays having the same length and
     * order.
     */
    public String getsIdAutor(int index) {
        return context.getResources().getStringArray(R.array.a_id_autor)[index];
    }

    /**
     * The name and the two version strings come from the same resource mechanism as the labels, so
     * they can differ between resource qualifiers like any other string.
     */
    public String getsAppName() {
        return context.getString(R.string.app_name);
    }

    public String getsAppVersion() {
        return context.getString(R.string.app_version);
    }

    public String getsBDVersion() {
        return context.getString(R.string.bd_version);
    }

    /**
     * Returns the admob_pub_banner resource as raw text. This getter and the two after it do no
     * checking, so an empty value only shows up where the caller uses it.
     */
    public String getsPubBanner() {
        return context.getString(R.string.admob_pub_banner);
    }

    public String getsPubIntersticial() {
        return context.getString(R.string.admob_pub_inster);
    }

    public String getsPubBonificado() {
        return context.getString(R.string.admob_pub_bonifi);
    }

    public String getsAplicacionNoEncontrada() {
        return context.getString(R.string.aplicacion_no_encontrada);
    }

    public String getsDescargarAplicacion() {
        return context.getString(R.string.descargar_aplicacion);
    }

    public String getsProximamente() {
        return context.getString(R.string.proximamente);
    }

    public String getsDescargar() {
        return context.getString(R.string.descargar);
    }

    /**
     * Stored as text and parsed on every call. "42" gives 42, but anything other than an optional
     * sign followed by decimal digits, such as "" or "12 " with a trailing space, makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getiIdContenido() {
        return Integer.parseInt(context.getString(R.string.id_contenido));
    }

    /**
     * Same parsing rule as getiIdContenido, applied to id_app.
     */
    public int getiIdApp() {
        return Integer.parseInt(context.getString(R.string.id_app));
    }

    public String getsLeerMas() {
        return context.getString(R.string.leer_mas);
    }

    public String getsSiguenos() {
        return context.getString(R.string.siguenos);
    }

    public String getsTienda() {
        return context.getString(R.string.tienda);
    }

    public String getsAgregar() {
        return context.getString(R.string.agregar);
    }

    public String getsAyuda() {
        return context.getString(R.string.ayuda);
    }

    public String getsAcercaTexto() {
        return context.getString(R.string.acerca_texto);
    }

    public String getsLogin() {
        return context.getString(R.string.login);
    }

    public String getsOffLine() {
        return context.getString(R.string.off_line);
    }

    public String getsUsuarioIncorrecto() {
        return context.getString(R.string.usuario_error);
    }

    public String getsCamposRequeridos() {
        return context.getString(R.string.campos_requeridos);
    }

    public String getsCampoObligatorio() {
        return context.getString(R.string.campo_obligatorio);
    }

    public String getsConexionVerificar() {
        return context.getString(R.string.conexion_verificar);
    }

    /**
     * Picks one entry of a_privilegios by zero-based index and reads the array again on each call.
     * An index outside the array throws ArrayIndexOutOfBoundsException.
     */
    public String getsPrivilegio(int index) {
        return context.getResources().getStringArray(R.array.a_privilegios)[index];
    }

    public String getsNotificaciones() {
        return context.getString(R.string.notificaciones);
    }

    public String getsPedidos() {
        return context.getString(R.string.pedidos);
    }

    public String getsPedido() {
        return context.getString(R.string.pedido);
    }

    public String getsCantidad() {
        return context.getString(R.string.cantidad);
    }

    public String getsPrecio() {
        return context.getString(R.string.precio);
    }

    public String getsDescuento() {
        return context.getString(R.string.descuento);
    }

    public String getsPendiente() {
        return context.getString(R.string.pendiente);
    }

    public String getsEnProceso() {
        return context.getString(R.string.en_proceso);
    }

    public String getsSurtido() {
        return context.getString(R.string.surtido);
    }

    public String getsIncompleto() {
        return context.getString(R.string.incompleto);
    }

    public String getsCancelado() {
        return context.getString(R.string.cancelado);
    }

    public String getsConDevolucion() {
        return context.getString(R.string.con_devolucion);
    }

    public String getsCarrito() {
        return context.getString(R.string.carrito);
    }

    public String getsUsuarioNoLogueado() {
        return context.getString(R.string.usuario_no_logueado);
    }

    public String getsEliminar() {
        return context.getString(R.string.eliminar);
    }

    public String getsProductoEliminado() {
        return context.getString(R.string.producto_eliminado);
    }

    public String getsProductos() {
        return context.getString(R.string.productos);
    }

    public String getsPagar() {
        return context.getString(R.string.pagar);
    }

    public String getsPedidoEnviado() {
        return context.getString(R.string.pedido_enviado);
    }

    public String getsPromociones() {
        return context.getString(R.string.promociones);
    }

    public String getsRespuestas() {
        return context.getString(R.string.respuestas);
    }

    public String getsElegirOpcion() {
        return context.getString(R.string.elegir_opcion);
    }

    public String getsDesarrollo() {
        return context.getString(R.string.desarrollo);
    }

    public String getsFundacion() {
        return context.getString(R.string.fundacion);
    }

    /**
     * Unlike getiIdContenido and getiIdApp, id_categoria comes back as raw text with no parsing,
     * so a caller that needs a number must convert it and handle bad text itself.
     */
    public String getsIdCategoria() {
        return context.getString(R.string.id_categoria);
    }

    public String getsComprar() {
        return context.getString(R.string.comprar);
    }

    public String getsExistencias() {
        return context.getString(R.string.existencias);
    }

    public String getsFormulario() {
        return context.getString(R.string.formulario);
    }

    public String getsInformacionEnviada() {
        return context.getString(R.string.informacion_enviada);
    }

    public String getsFormaPago() {
        return context.getString(R.string.forma_pago);
    }

    public String getsProductoAgregado() {
        return context.getString(R.string.producto_agregado);
    }

    public String getsCarritoPregunta() {
        return context.getString(R.string.carrito_pregunta);
    }

    public String getsPedidoPregunta() {
        return context.getString(R.string.pedido_pregunta);
    }

    public String getsEliminarPregunta() {
        return context.getString(R.string.eliminar_pregunta);
    }

    public String getsCancelarPedidoPregunta() {
        return context.getString(R.string.cancelar_pedido_pregunta);
    }

    public String getsNotificacionEnviada() {
        return context.getString(R.string.notificacion_enviada);
    }

    public String getsClienteNuevo() {
        return context.getString(R.string.cliente_nuevo);
    }

    public String getsCambiar() {
        return context.getString(R.string.cambiar);
    }

    public String getsMiPerfil() {
        return context.getString(R.string.mi_perfil);
    }

    public String getsEliminado() {
        return context.getString(R.string.eliminado);
    }

    public String getsEntregado() {
        return context.getString(R.string.entregado);
    }
    public String getsVisto() {
        return context.getString(R.string.visto);
    }
    public String getsRechazado() {
        return context.getString(R.string.rechazado);
    }

    public String getsNoSurtido() {
        return context.getString(R.string.no_surtido);
    }

    public String getsAprobado() {
        return context.getString(R.string.aprobado);
    }

    public String getsDemo() {
        return context.getString(R.string.demo);
    }

    public String getsDemoMensaje() {
        return context.getString(R.string.demo_mensaje);
    }

    public String getsCerrarSesion() {
        return context.getString(R.string.cerrar_sesion);
    }

    public String getsCerrarSesionPregunta() {
        return context.getString(R.string.cerrar_sesion_pregunta);
    }

    /**
     * Context.getString with arguments treats the resource as a format string. s1 and s2 fill its
     * placeholders in the positions the pattern defines, so the layout of the result depends
     * entirely on formato_espacio.
     */
    public String getsFormatoEspacio(String s1, String s2) {
        return context.getString(R.string.formato_espacio, s1, s2);
    }

    /**
     * Both overloads share formato_dos_puntos; this one passes both values as text.
     */
    public String getsFormatoDosPuntos(String s1, String s2) {
        return context.getString(R.string.formato_dos_puntos, s1, s2);
    }
    /**
     * The int is converted with String.valueOf before formatting, so in both overloads the pattern
     * receives two Strings and a single pattern serves both. For s1 "Cantidad" and s2 3, the
     * second argument becomes "3".
     */
    public String getsFormatoDosPuntos(String s1, int s2) {
        return context.getString(R.string.formato_dos_puntos, s1, String.valueOf(s2));
    }

    /**
     * The arguments are passed total first and index second, and the placeholders in
     * formato_diagonal decide where each one appears. Swapping them in this call would swap them
     * in the output. Both are passed as whole numbers, not as text.
     */
    public String getsFormato(int total, int index) {
        return context.getString(R.string.formato_diagonal, total, index);
    }

    /**
     * The discount is passed as an int, so the pattern's placeholder receives a whole number. For
     * example, 15 is placed as 15 inside whatever text formato_decuento wraps around it.
     */
    public String getsFormatoDecuento(int descuento) {
        return context.getString(R.string.formato_decuento, descuento);
    }

    /**
     * Wraps one string supplied by the caller in the formato_menos pattern. Nothing here formats a
     * sign or a number, so s should already look as it must appear.
     */
    public String getsFormatoMenos(String s) {
        return context.getString(R.string.formato_menos, s);
    }

    /**
     * Counterpart of getsFormatoMenos that uses formato_mas with the same single text argument.
     */
    public String getsFormatoMas(String s) {
        return context.getString(R.string.formato_mas, s);
    }

    /**
     * The amount arrives as text, so the caller must apply any currency or decimal formatting
     * before this call.
     */
    public String getsFormatoPagar(String pagar) {
        return context.getString(R.string.formato_pagar, pagar);
    }

    public String getsFormatoAsterisco(String s) {
        return context.getString(R.string.formato_asterisco, s);
    }
    public String getsClavesIguales() {
        return context.getString(R.string.claves_iguales);
    }
    public String getsClaveIncorrecta() {
        return context.getString(R.string.claves_incorrecta);
    }
    public String getsRegistrado() {
        return context.getString(R.string.registrado);
    }
    public String getsUsuarioInactivo() {
        return context.getString(R.string.usuario_inactivo);
    }
    public String getsUsuarioLimitado() {
        return context.getString(R.string.usuario_limitado);
    }
    public String getsUsuarioSuspendido() {
        return context.getString(R.string.usuario_suspendido);
    }
    public String getsDatosIncompletos() {
        return context.getString(R.string.datos_incompletos);
    }
    /**
     * Reads datos_incompletos_pregunta, a resource separate from datos_incompletos, so the message
     * and the question can be edited independently.
     */
    public String getsDatosIncompletosPregunta() {
        return context.getString(R.string.datos_incompletos_pregunta);
    }
    public String getsError10Digitos() {
        return context.getString(R.string.error_10digitos);
    }
    public String getsErrorCorreo() {
        return context.getString(R.string.error_correo);
    }
    public String getsAbriendoAplicacion() {
        return context.getString(R.string.abriendo_aplicacion);
    }
    public String getsNoHayDetalle() {
        return context.getString(R.string.no_hay_detalle);
    }
    public String getsInformacion() {
        return context.getString(R.string.informacion);
    }
    public String getsWhatsApp() {
        return context.getString(R.string.whattsapp);
    }
    public String getsTelefono() {
        return context.getString(R.string.telefono);
    }
    public String getsMensaje() {
        return context.getString(R.string.mensaje);
    }
    public String getsCorreo() {
        return context.getString(R.string.correo);
    }
}
