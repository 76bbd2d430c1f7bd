/*
 * Fixed set of configuration keys, one constant per setting. The constants mix snake_case and
 * camelCase, and name() returns each spelling exactly, so renaming a constant changes the text it
 * yields.
 */
package top.selvizo.apps.activity.configuracion;

/** Claves de la configuracion de la app. */
public enum EConfiguracion {
    ajustar, baseDatos, busquedas, clic_publicidad,
    confi_adornos, confi_clic_publicidad, confi_color_acento, confi_color_icono,
    confi_color_primario, confi_columnas, confi_diseno, confi_publicidad, confi_sesion,
    fecha_actualizado, fecha_respaldo, fecha_sesion, filtro, internet, letra, log, logeado,
    mostrar_antiguo, mostrar_novedad, tema, tipoBusqueda, tipo_publicidad,
    tutorial_detalle, tutorial_edicion, tutorial_main, tutorial_tienda,
    usu_apellido, usu_clave, usu_correo, usu_direccion, usu_dispositivo, usu_id,
    usu_id_grupo, usu_imagen, usu_logros, usu_nombre, usu_recordar,
    usu_secuencia1, usu_secuencia2, usu_telefono, usu_tienda, usu_usuario
}
