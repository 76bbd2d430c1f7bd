package top.selvizo.apps.modelo;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import top.selvizo.apps.objeto.ObjSesion;

/**
 * Base de las clases de tabla: borrar, guardar (reemplazando por llave) y consultar con
 * parametros. Cada tabla solo indica como pasar su objeto a columnas y de regreso.
 */
public abstract class ModTabla<T> {
    protected final String sTabla;  //Nombre de la tabla

    protected ModTabla(String sTabla) {
        this.sTabla = sTabla;
    }

    protected SQLiteDatabase mBD() {
        return ModBaseDatos.getInstance(ObjSesion.getInstance().getoActivity()).getWritableDatabase();
    }

    /**
     * Columnas del objeto a guardar.
     */
    protected abstract ContentValues mValores(T o);

    /**
     * Objeto del renglon actual del cursor; solo las tablas que se consultan lo definen.
     */
    protected T mLeer(Cursor c) {
        throw new UnsupportedOperationException(sTabla);
    }

    /**
     * Borra todos los renglones de la tabla.
     */
    public void mEliminarTodo() {
        mBD().delete(sTabla, null, null);
    }

    /**
     * Guarda la lista en una sola transaccion; un renglon con la misma llave se reemplaza.
     */
    public void mGuardar(ArrayList<T> lst) {
        if (lst == null || lst.isEmpty()) {
            return;
        }
        SQLiteDatabase bd = mBD();
        bd.beginTransaction();
        try {
            for (T o : lst) {
                if (o != null) {
                    bd.insertWithOnConflict(sTabla, null, mValores(o), SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            bd.setTransactionSuccessful();
        } finally {
            bd.endTransaction();
        }
    }

    /**
     * Consulta la tabla con condicion y valores por parametro (?), en el orden indicado.
     */
    protected ArrayList<T> mConsultar(String sWhere, String[] lstArgumentos, String sOrden) {
        return mLeerTodo(mBD().query(sTabla, null, sWhere, lstArgumentos, null, null, sOrden));
    }

    /**
     * Consulta con una sentencia propia (por ejemplo un JOIN), siempre con valores por parametro.
     */
    protected ArrayList<T> mConsultarSQL(String sSQL, String[] lstArgumentos) {
        return mLeerTodo(mBD().rawQuery(sSQL, lstArgumentos));
    }

    private ArrayList<T> mLeerTodo(Cursor c) {
        ArrayList<T> lst = new ArrayList<>();
        try {
            while (c.moveToNext()) {
                lst.add(mLeer(c));
            }
        } finally {
            c.close();
        }
        return lst;
    }

    /*** Lectura de columnas por nombre; una columna ausente o NULL da 0 o "" *****/
    protected int mEntero(Cursor c, String sColumna) {
        int i = c.getColumnIndex(sColumna);
        return i < 0 || c.isNull(i) ? 0 : c.getInt(i);
    }

    protected float mDecimal(Cursor c, String sColumna) {
        int i = c.getColumnIndex(sColumna);
        return i < 0 || c.isNull(i) ? 0f : c.getFloat(i);
    }

    protected String mTexto(Cursor c, String sColumna) {
        int i = c.getColumnIndex(sColumna);
        return i < 0 || c.isNull(i) ? "" : c.getString(i);
    }
}
