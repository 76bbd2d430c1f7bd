/*
 * Binds one detail row of content into a reused list holder and reacts to taps on it, both driven
 * by the detail's type number (iIdTiA). bindTitular stores the detail and sets the five raw texts.
 * mOcultar then resets the row and mMostrar chooses which parts and image to show and how to
 * format them. onClick and mAplicarEvento read the stored detail, so a bind must come before any
 * tap. Form types (19, 27) write the user's answer into the detail's respuesta and swap the image
 * between the formulario_on and formulario_off drawables. Type 22 builds lstRelacion during the
 * bind for later taps, and type 7 builds the MediaPlayer that mReproducirAudio toggles.
 */
package top.selvizo.apps.activity.fragmento.lista.adapter.holder;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.StringTokenizer;

import top.selvizo.apps.activity.R;
import top.selvizo.apps.activity.fragmento.dialogo.FDConfirmar;
import top.selvizo.apps.activity.fragmento.dialogo.FDDetalle;
import top.selvizo.apps.modelo.ModContenido;
import top.selvizo.apps.modelo.ModContenidoDetalle;
import top.selvizo.apps.modelo.hilo.HiloAbrirArchivo;
import top.selvizo.apps.objeto.ObjContenido;
import top.selvizo.apps.objeto.ObjContenidoDetalle;

public class HContenidoDetalle extends HItem {
    private static final String TAG = HContenidoDetalle.class.getSimpleName();
    private ImageView imaImagen;
    private TextView lblParte1;
    private TextView lblParte2;
    private TextView lblParte3;
    private TextView lblParte4;
    private TextView lblParte5;
    /**
     * Detail from the latest bind; every tap handler and form listener reads or writes this
     * object, so answers go straight into it.
     */
    private ObjContenidoDetalle oObjeto;
    /**
     * Player built by the type 7 bind from part 4 and released at the next type 7 bind;
     * mReproducirAudio starts and stops it.
     */
    private MediaPlayer mpAudio;
    /**
     * True from prepareAsync until the prepared callback runs, so a second tap cannot prepare the
     * same player twice.
     */
    private boolean bPreparando;
    /**
     * Looked up only in the type 19 and 23 binds and in mCrearExtras, so it is null until one of
     * those has run on this holder.
     */
    private TextView lblVer;
    /**
     * Holds the controls built for a type 19 form or the web view for type 24; both binds clear it
     * first.
     */
    private LinearLayout llExtra;
    /**
     * Related contents for a type 22 row, indexed 0 to 4 in the order of parts 1 to 5; rebuilt on
     * each type 22 bind.
     */
    private ArrayList<ObjContenido> lstRelacion;

    /**
     * The superclass gets the inflater, parent and iMostrar; addComponentes runs after it because
     * it searches itemView for the child views.
     */
    public HContenidoDetalle(LayoutInflater layoutInflater, ViewGroup viewGroup, int iMostrar) {
        super(layoutInflater, viewGroup, iMostrar);
        addComponentes();
    }

    /**
     * Looks up the five labels and the image, gives them the iLetraD size, and registers this
     * holder as the click listener for the row and for each of them, so onClick can tell the
     * source by reference. If a lookup fails, the message is shown and the remaining fields stay
     * null.
     */
    private void addComponentes() {
        try {
            lblParte1 = itemView.findViewById(R.id.lblParte1);
            lblParte2 = itemView.findViewById(R.id.lblParte2);
            lblParte3 = itemView.findViewById(R.id.lblParte3);
            lblParte4 = itemView.findViewById(R.id.lblParte4);
            lblParte5 = itemView.findViewById(R.id.lblParte5);
            imaImagen = itemView.findViewById(R.id.imaObjeto);
            lblParte1.setTextSize(iLetraD);
            lblParte2.setTextSize(iLetraD);
            lblParte3.setTextSize(iLetraD);
            lblParte4.setTextSize(iLetraD);
            lblParte5.setTextSize(iLetraD);
            itemView.setOnClickListener(this);
            imaImagen.setOnClickListener(this);
            lblParte1.setOnClickListener(this);
            lblParte2.setOnClickListener(this);
            lblParte3.setOnClickListener(this);
            lblParte4.setOnClickListener(this);
            lblParte5.setOnClickListener(this);
        } catch (Exception e) {
            mMensajeExcepcion(e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // Taps act only when the session's tutorial-detail setting equals 1; with any other value
        // every tap is ignored.
        int iEstado = oSesion.getoConfiguracion().getiTutorialDetalle();
        if (iEstado == 1) {
            // La acción depende del tipo de contenido (iIdTiA)
            if (view == imaImagen) {
                // Image taps: type 4 opens a confirmation dialog, but only when part 4 is not
                // empty. The dialog carries part 4 as its value and the localized "see image"
                // question.
                switch (oObjeto.getiIdTiA()) {
                    case 4:
                        if (!oObjeto.getsParte4().equals("")) {
                            FDConfirmar oFDImagen = new FDConfirmar();
                            oFDImagen.setsMensaje(oLenguaje.getsVerImagenPregunta());
                            oFDImagen.setsValor(oObjeto.getsParte4());
                            oFDImagen.show(oSesion.getoActivity().getSupportFragmentManager(), oLenguaje.getsVer());
                        }
                        break;
                    case 7:
                        // Type 7 toggles playback of the player built at bind time, passing part 4
                        // only for the empty check.
                        mReproducirAudio(oObjeto.getsParte4());
                        break;
                    case 8:
                        oSesion.getModelo().mVerSitioWeb(oObjeto.getsParte4());
                        break;
                    case 12:
                    case 14:
                        oSesion.getModelo().mVerSitioWeb(oObjeto.getsParte4());
                        break;
                    // Type 19 opens or closes the panel of answer controls built by mCrearExtras.
                    case 19:
                        mEventoFormulario();
                        break;
                    // Type 27 works as a checkbox on the image: an empty answer becomes "1" with
                    // formulario_on, and a second tap sets it back to "" with formulario_off.
                    case 27:
                        if (oObjeto.getsRespuesta().equals("")) {
                            oObjeto.setsRespuesta("1");
                            imaImagen.setImageResource(R.drawable.formulario_on);
                        } else {
                            oObjeto.setsRespuesta("");
                            imaImagen.setImageResource(R.drawable.formulario_off);
                        }
                        break;
                    case 28:
                        mAplicarEvento();
                        break;
                }
            } else if (view == lblParte1) {
                // Title taps: type 22 opens relation index 0, type 23 expands or collapses the
                // row, and type 27 shows or hides the text from the related details in lblParte2.
                switch (oObjeto.getiIdTiA()) {
                    case 19:
                        mEventoFormulario();
                        break;
                    case 22:
                        mEventoRelacional(0);
                        break;
                    case 23:
                        mEventoDialogo();
                        break;
                    case 27:
                        lblParte2.setVisibility(lblParte2.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                        break;
                    case 28:
                        mAplicarEvento();
                        break;
                }
            } else if (view == lblParte2) {
                switch (oObjeto.getiIdTiA()) {
                    case 22:
                        mEventoRelacional(1);
                        break;
                }
            } else if (view == lblParte3) {
                // For contact types 1 and 11, dials the raw part 3. The label may show the
                // mFormatoTelefono version, but the stored value is the one dialed.
                switch (oObjeto.getiIdTiA()) {
                    case 1:
                    case 11:
                        mMensaje(oLenguaje.getsAbriendoAplicacion());
                        oSesion.getModelo().mLlamar(oObjeto.getsParte3());
                        break;
                    case 22:
                        mEventoRelacional(2);
                        break;
                }
            } else if (view == lblParte4) {
                // For contacts, part 4 is an email address. Types 12 and 14 open part 4 as a web
                // address, even where the label shows other text. Type 16 passes part 4 and part 3
                // to mAppLink.
                switch (oObjeto.getiIdTiA()) {
                    case 1:
                    case 11:
                        mMensaje(oLenguaje.getsAbriendoAplicacion());
                        oSesion.getModelo().mEnviarEmail(oObjeto.getsParte4());
                        break;
                    case 14:
                        oSesion.getModelo().mVerSitioWeb(oObjeto.getsParte4());
                        break;
                    case 22:
                        mEventoRelacional(3);
                        break;
                    case 16:
                        oSesion.getModelo().mAppLink(oObjeto.getsParte4(), oObjeto.getsParte3());
                        break;
                    case 12:
                        oSesion.getModelo().mVerSitioWeb(oObjeto.getsParte4());
                        break;
                }
            } else if (view == lblParte5) {
                // Only type 22 uses part 5, opening relation index 4.
                if (oObjeto.getiIdTiA() == 22) {
                    mEventoRelacional(4);
                }
            } else if (view == itemView) {
                // A tap on the row outside the child views runs the type's default action.
                mAplicarEvento();
            }
        }
    }

    /**
     * Default action per type, shared by row taps and by image or title taps on type 28. Contacts
     * prefer the phone in part 3 over the email in part 4, and the "opening application" message
     * is shown even if both are empty. Type 28 opens part 4 as a file on the HiloAbrirArchivo
     * task. Types not listed do nothing.
     */
    private void mAplicarEvento() {
        switch (oObjeto.getiIdTiA()) {
            case 1:
            case 11:
                mMensaje(oLenguaje.getsAbriendoAplicacion());
                if (!oObjeto.getsParte3().equals("")) {
                    oSesion.getModelo().mLlamar(oObjeto.getsParte3());
                } else if (!oObjeto.getsParte4().equals("")) {
                    oSesion.getModelo().mEnviarEmail(oObjeto.getsParte4());
                }
                break;
            case 5:
                oSesion.getModelo().mVerSitioWeb(oObjeto.getsParte4());
                break;
            case 23:
                mEventoDialogo();
                break;
            case 16:
                oSesion.getModelo().mAppLink(oObjeto.getsParte4(), oObjeto.getsParte3());
                break;
            case 7:
                mReproducirAudio(oObjeto.getsParte4());
                break;
            case 9:
            case 14:
                oSesion.getModelo().mVerSitioWeb(oObjeto.getsParte4());
                break;
            case 12:
                oSesion.getModelo().mVerSitioWeb(oObjeto.getsParte4());
                break;
            case 28:
                new HiloAbrirArchivo(oObjeto.getsParte4()).execute();
                break;
        }
    }

    /**
     * Switches between the form panel open (llExtra visible, lblVer gone) and closed (the
     * reverse). It depends on mCrearExtras having found both views during a type 19 bind.
     */
    private void mEventoFormulario() {
        if (llExtra.getVisibility() == View.GONE) {
            llExtra.setVisibility(View.VISIBLE);
            lblVer.setVisibility(View.GONE);
        } else {
            llExtra.setVisibility(View.GONE);
            lblVer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collapses or expands a type 23 row. It collapses when parts 2 and 3 are both showing;
     * otherwise it expands, but part 4 stays hidden. The type 23 bind leaves parts 2 and 3 gone,
     * so the first tap expands.
     */
    private void mEventoDialogo() {
        if (lblParte2.getVisibility() != View.GONE && lblParte3.getVisibility() != View.GONE) {
            imaImagen.setVisibility(View.GONE);
            lblParte2.setVisibility(View.GONE);
            lblParte3.setVisibility(View.GONE);
            lblParte4.setVisibility(View.GONE);
            lblParte5.setVisibility(View.GONE);
            lblVer.setVisibility(View.VISIBLE);
        } else {
            lblParte2.setVisibility(View.VISIBLE);
            lblParte3.setVisibility(View.VISIBLE);
            imaImagen.setVisibility(View.VISIBLE);
            lblParte5.setVisibility(View.VISIBLE);
            lblVer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the related content stored at iPosicion in lstRelacion. Each type 22 bind rebuilds
     * that list, appending entries in part order, and an empty part adds null to keep the places.
     */
    private void mEventoRelacional(int iPosicion) {
        FDDetalle oFDDetalle = new FDDetalle();
        // The entry is null when that part was empty at bind time, and the dialog receives it as
        // it is.
        oFDDetalle.setoObjeto(lstRelacion.get(iPosicion));
        oFDDetalle.show(oSesion.getoActivity().getSupportFragmentManager(), oLenguaje.getsVer());
    }

    /**
     * The raw texts are set first. mOcultar then hides every part and the image and resets the
     * text sizes and the title background, and mMostrar shows and reformats only what this type
     * uses. The holder is reused across rows, so without mOcultar parts and styling from the
     * previous item would stay. Any exception from the type handlers, such as a non-numeric part,
     * ends in this catch and is shown as a message.
     */
    public void bindTitular(ObjContenidoDetalle oObjeto) {
        try {
            // Kept so that later taps and form listeners act on this row's detail.
            this.oObjeto = oObjeto;
            // Raw texts come first so that types which show formatted text (phone, number, hours,
            // location) can overwrite them in mMostrar.
            lblParte1.setText(this.oObjeto.getsParte1());
            lblParte2.setText(this.oObjeto.getsParte2());
            lblParte3.setText(this.oObjeto.getsParte3());
            lblParte4.setText(this.oObjeto.getsParte4());
            lblParte5.setText(this.oObjeto.getsParte5());
            mOcultar();
            mMostrar();
        } catch (Exception e) {
            mMensajeExcepcion(e.getMessage());
        }
    }

    /**
     * Resets only visibility, text size and the title background. Images and the row's extra
     * panels are left as the earlier bind set them, and each type that uses them sets them again.
     */
    private void mOcultar() {
        imaImagen.setVisibility(View.GONE);
        lblParte1.setVisibility(View.GONE);
        lblParte2.setVisibility(View.GONE);
        lblParte3.setVisibility(View.GONE);
        lblParte4.setVisibility(View.GONE);
        lblParte5.setVisibility(View.GONE);
        lblParte1.setTextSize(iLetraD);
        lblParte2.setTextSize(iLetraD);
        lblParte3.setTextSize(iLetraD);
        lblParte4.setTextSize(iLetraD);
        lblParte5.setTextSize(iLetraD);
        // Clears the gray background that a type 20 bind sets when the session content is
        // inactive.
        lblParte1.setBackground(null);
    }

    // Muestra las partes del detalle según el tipo de contenido (iIdTiA)
    private void mMostrar() {
        switch (oObjeto.getiIdTiA()) {
            // The `!equals("") ? VISIBLE : GONE` pattern used throughout shows a part only when
            // its text is non-empty. Types 0 and 26 show all five this way, with the title at
            // iLetraT.
            case 0:
            case 26:
                lblParte1.setTextSize(iLetraT);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                lblParte3.setVisibility(!oObjeto.getsParte3().equals("") ? View.VISIBLE : View.GONE);
                lblParte4.setVisibility(!oObjeto.getsParte4().equals("") ? View.VISIBLE : View.GONE);
                lblParte5.setVisibility(!oObjeto.getsParte5().equals("") ? View.VISIBLE : View.GONE);
                break;
            case 2:
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                break;
            // Contact row: part 3 is a phone shown through mFormatoTelefono, part 4 an email, part
            // 5 a photo address.
            case 1:
            case 11:
                lblParte3.setTextSize(iLetraM);
                lblParte4.setTextSize(iLetraM);
                imaImagen.setVisibility(View.VISIBLE);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                if (!oObjeto.getsParte3().equals("")) {
                    lblParte3.setText(oSesion.getModelo().mFormatoTelefono(oObjeto.getsParte3()));
                    // When part 3 is empty, mOcultar has already left it gone.
                    lblParte3.setVisibility(View.VISIBLE);
                }
                lblParte4.setVisibility(!oObjeto.getsParte4().equals("") ? View.VISIBLE : View.GONE);
                // The llTelefono container is hidden only when both phone and email are gone. For
                // example, an empty phone and a set email leave part 4 visible, so the container
                // shows.
                if (lblParte3.getVisibility() == lblParte4.getVisibility() && lblParte4.getVisibility() == View.GONE) {
                    itemView.findViewById(R.id.llTelefono).setVisibility(View.GONE);
                } else {
                    itemView.findViewById(R.id.llTelefono).setVisibility(View.VISIBLE);
                }
                // With no photo address in part 5, the fixed contacto_usuario drawable is used.
                if (oObjeto.getsParte5().equals("")) {
                    imaImagen.setImageResource(R.drawable.contacto_usuario);
                } else {
                    Glide.with(oSesion.getoActivity()).load(oObjeto.getsParte5()).into(imaImagen);
                }
                break;
            case 3:
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                break;
            // Image fallback: the address in part 4, then the profile image, then the launcher
            // icon.
            case 4:
                lblParte1.setTextSize(iLetraT);
                imaImagen.setVisibility(View.VISIBLE);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                lblParte3.setVisibility(!oObjeto.getsParte3().equals("") ? View.VISIBLE : View.GONE);
                if (!oObjeto.getsParte4().equals("")) {
                    Glide.with(oSesion.getoActivity()).load(oObjeto.getsParte4()).into(imaImagen);
                } else if (!oSesion.getoPerfil().getsImagen().equals("")) {
                    Glide.with(oSesion.getoActivity()).load(oSesion.getoPerfil().getsImagen()).into(imaImagen);
                } else {
                    imaImagen.setImageResource(R.mipmap.ic_launcher);
                }
                break;
            // Image-only row; tapping the row opens part 4 as a web address through
            // mAplicarEvento.
            case 5:
                imaImagen.setVisibility(View.VISIBLE);
                if (oObjeto.getsParte4().equals("")) {
                    imaImagen.setImageResource(R.mipmap.ic_launcher);
                } else {
                    Glide.with(oSesion.getoActivity()).load(oObjeto.getsParte4()).into(imaImagen);
                }
                break;
            case 6:
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                break;
            case 7:
                imaImagen.setVisibility(View.VISIBLE);
                imaImagen.setImageResource(R.drawable.archivo_audio);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                // Each type 7 bind releases the previous MediaPlayer and creates a new one with
                // part 4 as its source. If the source is rejected, only the error text is shown.
                if (mpAudio != null) {
                    mpAudio.release();
                }
                // Reset so the new player can be prepared even if the old one was released while
                // preparing.
                bPreparando = false;
                mpAudio = new MediaPlayer();
                try {
                    mpAudio.setDataSource(oObjeto.getsParte4());
                } catch (Exception e) {
                    mMensaje(oLenguaje.getsFormatoDosPuntos(oLenguaje.getsError(), e.getMessage()));
                }
                imaImagen.setImageResource(mpAudio.isPlaying() ? R.drawable.stop : R.drawable.archivo_audio);
                break;
            // With an address in part 4, a play_desabilitado icon is shown and an image tap opens
            // that address. Otherwise the image is the profile picture or, if that is empty, the
            // launcher foreground.
            case 8:
                lblParte1.setTextSize(iLetraT);
                imaImagen.setVisibility(View.VISIBLE);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                if (!oObjeto.getsParte4().equals("")) {
                    imaImagen.setImageResource(R.drawable.play_desabilitado);
                } else if (oSesion.getoPerfil().getsImagen().equals("")) {
                    imaImagen.setImageResource(R.drawable.ic_launcher_foreground);
                } else {
                    Glide.with(oSesion.getoActivity()).load(oSesion.getoPerfil().getsImagen()).into(imaImagen);
                }
                break;
            // Document row with a fixed icon; tapping the row opens part 4 as a web address.
            case 9:
                imaImagen.setVisibility(View.VISIBLE);
                imaImagen.setImageResource(R.drawable.archivo_documento);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                break;
            // Part 1 is shown through mFormatoNumero, and only when it is not empty.
            case 10:
                if (!oObjeto.getsParte1().equals("")) {
                    lblParte1.setVisibility(View.VISIBLE);
                    lblParte1.setText(oSesion.getModelo().mFormatoNumero(oObjeto.getsParte1()));
                }
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                lblParte3.setVisibility(!oObjeto.getsParte3().equals("") ? View.VISIBLE : View.GONE);
                break;
            // Schedule row: parts 2 to 5 are times passed through mHora12. Parts 1 and 2 are
            // always shown, and parts 3 and 5 are prefixed with " a  ". For example, with parts 2
            // and 3 set, lblParte2 shows mHora12(part 2) and lblParte3 shows " a  " plus
            // mHora12(part 3).
            case 13:
                imaImagen.setVisibility(View.VISIBLE);
                imaImagen.setImageResource(R.drawable.reloj);
                lblParte1.setVisibility(View.VISIBLE);
                lblParte2.setVisibility(View.VISIBLE);
                lblParte3.setVisibility(!oObjeto.getsParte3().equals("") ? View.VISIBLE : View.GONE);
                lblParte4.setVisibility(!oObjeto.getsParte4().equals("") ? View.VISIBLE : View.GONE);
                lblParte5.setVisibility(!oObjeto.getsParte5().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setText(oSesion.getModelo().mHora12(oObjeto.getsParte2()));
                lblParte3.setText(oObjeto.getsParte3().equals("") ? oObjeto.getsParte3() : " a  " + oSesion.getModelo().mHora12(oObjeto.getsParte3()));
                lblParte4.setText(oObjeto.getsParte4().equals("") ? oObjeto.getsParte4() : oSesion.getModelo().mHora12(oObjeto.getsParte4()));
                lblParte5.setText(oObjeto.getsParte5().equals("") ? oObjeto.getsParte5() : " a  " + oSesion.getModelo().mHora12(oObjeto.getsParte5()));
                // A non-empty part 5 means a second pair of times, so all four time labels use the
                // smaller iLetraC size.
                if (!oObjeto.getsParte5().equals("")) {
                    lblParte2.setTextSize(iLetraC);
                    lblParte3.setTextSize(iLetraC);
                    lblParte4.setTextSize(iLetraC);
                    lblParte5.setTextSize(iLetraC);
                }
                break;
            // Title row with an image from part 4, or the launcher icon when part 4 is empty.
            case 21:
                lblParte1.setTextSize(iLetraT);
                imaImagen.setVisibility(View.VISIBLE);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                if (oObjeto.getsParte4().equals("")) {
                    imaImagen.setImageResource(R.mipmap.ic_launcher);
                } else {
                    Glide.with(oSesion.getoActivity()).load(oObjeto.getsParte4()).into(imaImagen);
                }
                break;
            // Form question: part 1 is the label, part 2 the options, part 5 the kind of control.
            // The image shows whether an answer is stored.
            case 19:
                lblVer = itemView.findViewById(R.id.lblVer);
                imaImagen.setVisibility(View.VISIBLE);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                // A non-empty part 4 marks the label through getsFormatoAsterisco.
                if (!oObjeto.getsParte4().equals("")) {
                    lblParte1.setText(oLenguaje.getsFormatoAsterisco(lblParte1.getText().toString()));
                }
                imaImagen.setImageResource(oObjeto.getsRespuesta().equals("") ? R.drawable.formulario_off : R.drawable.formulario_on);
                mCrearExtras();
                break;
            // Location row: when part 4 holds an address, the label shows the localized location
            // text. Part 4 itself stays in the detail, and image and part 4 taps open it.
            case 12:
                imaImagen.setVisibility(View.VISIBLE);
                lblParte2.setTextSize(iLetraC);
                imaImagen.setImageResource(R.drawable.ubicacion);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                if (!oObjeto.getsParte4().equals("")) {
                    lblParte4.setTextSize(iLetraC);
                    lblParte4.setVisibility(View.VISIBLE);
                    lblParte4.setText(oLenguaje.getsUbicacion());
                }
                break;
            // The image depends on the address in part 4 through mResRedSocial; only the text size
            // and visibility of the labels are reset here.
            case 14:
                imaImagen.setVisibility(View.VISIBLE);
                lblParte1.setTextSize(iLetraC);
                lblParte2.setTextSize(iLetraC);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                if (!oObjeto.getsParte4().equals("")) {
                    imaImagen.setImageResource(mResRedSocial(oObjeto.getsParte4()));
                }
                break;
            // A fresh list each bind. The call order fixes indexes 0 to 4 to parts 1 to 5, and
            // onClick depends on these indexes. Every call adds one entry, empty or not, so the
            // list always has five entries.
            case 22:
                lstRelacion = new ArrayList<>();
                mContenidoImagenNombre(lblParte1, oObjeto.getsParte1());
                mContenidoNombre(lblParte2, oObjeto.getsParte2());
                mContenidoNombre(lblParte3, oObjeto.getsParte3());
                mContenidoNombre(lblParte4, oObjeto.getsParte4());
                mContenidoNombre(lblParte5, oObjeto.getsParte5());
                break;
            // Part 1 is both the label text and the image address.
            case 25:
                imaImagen.setVisibility(View.VISIBLE);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                if (!oObjeto.getsParte1().equals("")) {
                    Glide.with(oSesion.getoActivity()).load(oObjeto.getsParte1()).into(imaImagen);
                }
                break;
            case 17:
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                lblParte3.setVisibility(!oObjeto.getsParte3().equals("") ? View.VISIBLE : View.GONE);
                lblParte4.setVisibility(!oObjeto.getsParte4().equals("") ? View.VISIBLE : View.GONE);
                break;
            // The image appears only when part 4 holds an address.
            case 15:
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                lblParte3.setVisibility(!oObjeto.getsParte3().equals("") ? View.VISIBLE : View.GONE);
                if (!oObjeto.getsParte4().equals("")) {
                    imaImagen.setVisibility(View.VISIBLE);
                    Glide.with(oSesion.getoActivity()).load(oObjeto.getsParte4()).into(imaImagen);
                }
                break;
            case 18:
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                break;
            // Part 1 is always visible, while parts 2 and 3 get their formatting but stay hidden
            // until mEventoDialogo expands the row. The image uses the same fallback chain as type
            // 4.
            case 23:
                lblVer = itemView.findViewById(R.id.lblVer);
                lblParte1.setVisibility(View.VISIBLE);
                lblParte2.setText(oSesion.getModelo().mDarFormatoContenido(oObjeto.getsParte2()));
                lblParte3.setText(oSesion.getModelo().mDarFormatoArticulo(oObjeto.getsParte3(), 0));
                if (!oObjeto.getsParte4().equals("")) {
                    Glide.with(oSesion.getoActivity()).load(oObjeto.getsParte4()).into(imaImagen);
                } else if (!oSesion.getoPerfil().getsImagen().equals("")) {
                    Glide.with(oSesion.getoActivity()).load(oSesion.getoPerfil().getsImagen()).into(imaImagen);
                } else {
                    imaImagen.setImageResource(R.mipmap.ic_launcher);
                }
                break;
            // Shows one web view in llExtra. HTML in part 3, wrapped by mFormatoHtml, comes before
            // the URL in part 4; if both are empty, the panel stays empty.
            case 24:
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                (llExtra = itemView.findViewById(R.id.llExtra)).removeAllViews();
                if (!oObjeto.getsParte3().equals("")) {
                    WebView oWebView = new WebView(itemView.getContext());
                    oWebView.loadData(mFormatoHtml(oObjeto.getsParte3()), "text/html", "utf-8");
                    llExtra.addView(oWebView);
                } else if (!oObjeto.getsParte4().equals("")) {
                    WebView oWebView = new WebView(itemView.getContext());
                    oWebView.loadUrl(oObjeto.getsParte4());
                    llExtra.addView(oWebView);
                }
                break;
            case 16:
                imaImagen.setVisibility(View.VISIBLE);
                imaImagen.setImageResource(R.drawable.otra_app);
                lblParte2.setTextSize(iLetraC);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                if (!oObjeto.getsParte4().equals("")) {
                    lblParte4.setVisibility(View.VISIBLE);
                    lblParte4.setText(oLenguaje.getsVer());
                }
                break;
            // The title is grayed when the session's current content is inactive; mOcultar clears
            // this on the next bind.
            case 20:
                lblParte1.setTextSize(iLetraT);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                lblParte2.setVisibility(!oObjeto.getsParte2().equals("") ? View.VISIBLE : View.GONE);
                if (!oSesion.getoContenido().isbActivo()) {
                    lblParte1.setBackgroundColor(Color.GRAY);
                }
                break;
            // Parts 1 and 2 must be integers that identify related content; a parse or lookup
            // failure is caught here and shown as a message.
            case 27:
                try {
                    imaImagen.setVisibility(View.VISIBLE);
                    lblParte1.setVisibility(View.VISIBLE);
                    ObjContenido oObjContenido = ModContenido.getInstance().mConsultar(
                            Integer.parseInt(oObjeto.getsParte1()),
                            Integer.parseInt(oObjeto.getsParte2()));
                    oObjContenido.setLstDetalle(ModContenidoDetalle.getInstance().mConsultarContenidoDetalles(oObjContenido.getiIdPer(), oObjContenido.getiId()));
                    lblParte1.setText(oObjContenido.getsNombre());
                    int iCorrecto = 0;
                    Spannable sDatos = null;
                    StringBuilder sbDatos = new StringBuilder();
                    // Counts the details whose part 1 or part 2 is set, adding their parts 2 and 3
                    // to the text, each followed by a newline.
                    for (ObjContenidoDetalle oDetalle : oObjContenido.getLstDetalle()) {
                        if (!oDetalle.getsParte1().equals("") || !oDetalle.getsParte2().equals("")) {
                            iCorrecto++;
                            if (!oDetalle.getsParte2().equals("")) {
                                sbDatos.append(oDetalle.getsParte2()).append("\n");
                            }
                            if (!oDetalle.getsParte3().equals("")) {
                                sbDatos.append(oDetalle.getsParte3()).append("\n");
                            }
                            // Rebuilt from the whole buffer on each qualifying detail, using that
                            // detail's trimmed part 2 length, so only the last one is kept. For
                            // example, one detail with "Title" and "Body" gives "Title\nBody\n"
                            // formatted with length 5.
                            sDatos = oSesion.getModelo().mDarFormatoArticulo(sbDatos.toString(), oDetalle.getsParte2().trim().length());
                        }
                    }
                    // More than one qualifying detail shows plain text. Exactly one shows the
                    // formatted Spannable, and none leaves sDatos null.
                    if (iCorrecto > 1) {
                        lblParte2.setText(sbDatos.toString());
                    } else {
                        lblParte2.setText(sDatos);
                    }
                    imaImagen.setImageResource(oObjeto.getsRespuesta().equals("") ? R.drawable.formulario_off : R.drawable.formulario_on);
                } catch (Exception e) {
                    mMensaje(e.getMessage());
                }
                break;
            // File row: only the title shows, and image, title or row taps open part 4 as a file.
            case 28:
                imaImagen.setVisibility(View.VISIBLE);
                lblParte1.setTextSize(iLetraT);
                lblParte1.setVisibility(!oObjeto.getsParte1().equals("") ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Picks an icon by substring match on the address, in the order listed, so the first host
     * found wins. The match is case-sensitive, and an address with none of these hosts gets the
     * generic web link icon.
     */
    private int mResRedSocial(String sDireccion) {
        if (sDireccion.contains("facebook.com")) {
            return R.drawable.ic_facebook;
        } else if (sDireccion.contains("twitter.com")) {
            return R.drawable.ic_twitter;
        } else if (sDireccion.contains("instagram.com")) {
            return R.drawable.ic_instagram;
        } else if (sDireccion.contains("youtube.com")) {
            return R.drawable.ic_youtube;
        } else if (sDireccion.contains("linkedin.com")) {
            return R.drawable.ic_linkedin;
        } else if (sDireccion.contains("tiktok.com")) {
            return R.drawable.ic_tiktok;
        } else if (sDireccion.contains("mercadolibre.com")) {
            return R.drawable.ic_mercado_libre;
        } else if (sDireccion.contains("amazon.com")) {
            return R.drawable.ic_amazon;
        } else if (sDireccion.contains("spotify.com")) {
            return R.drawable.ic_spotify;
        } else if (sDireccion.contains("play.google.com")) {
            return R.drawable.ic_google_play_link;
        } else if (sDireccion.contains("didi-food.com")) {
            return R.drawable.ic_didi_food;
        } else if (sDireccion.contains("rappi.com")) {
            return R.drawable.ic_rappi;
        } else if (sDireccion.contains("ubereats.com")) {
            return R.drawable.ic_uber_eats;
        } else {
            return R.drawable.ic_pagina_web_link;
        }
    }

    /**
     * Part text is '#'-separated: two integers that identify the content, an optional extra text,
     * and an optional active flag. Missing or non-numeric ids throw, which ends in bindTitular's
     * catch. StringTokenizer skips empty fields, so "3#7##1" yields 3, 7, 1: the "1" is read as
     * the extra text and no flag is left.
     */
    private void mContenidoImagenNombre(TextView lblNombre, String sContenido) {
        if (!sContenido.equals("")) {
            StringTokenizer stkContenido = new StringTokenizer(sContenido, "#");
            ObjContenido oContenido = ModContenido.getInstance().mConsultar(Integer.parseInt(stkContenido.nextToken()), Integer.parseInt(stkContenido.nextToken()));
            // Details are loaded onto the content object before it is stored, because that object
            // is what the relation dialog receives.
            oContenido.setLstDetalle(ModContenidoDetalle.getInstance().mConsultarContenidoDetalles(oContenido.getiIdPer(), oContenido.getiId()));
            lblNombre.setText(oContenido.getsNombre());
            // The row image follows the first relation: its image address, or hidden when it has
            // none.
            if (!oContenido.getsImagen().equals("")) {
                Glide.with(oSesion.getoActivity()).load(oContenido.getsImagen()).into(imaImagen);
                imaImagen.setVisibility(View.VISIBLE);
            } else {
                imaImagen.setVisibility(View.GONE);
            }
            if (stkContenido.hasMoreTokens()) {
                String sValor = stkContenido.nextToken().trim();
                if (!sValor.equals("")) {
                    // A non-empty extra text is shown after the name, with the name in bold
                    // through mDarFormatoNegritas.
                    SpannableString sDatos = new SpannableString(oContenido.getsNombre() + " " + sValor);
                    lblNombre.setText(oSesion.getModelo().mDarFormatoNegritas(sDatos, oContenido.getsNombre()));
                }
            }
            // A flag of "1" marks the content active. A blank flag counts as 0 and a missing one
            // as inactive, while any other non-number throws.
            if (stkContenido.hasMoreTokens()) {
                String sValor = stkContenido.nextToken().trim();
                sValor = sValor.equals("") ? "0" : sValor;
                oContenido.setbActivo(Integer.parseInt(sValor) == 1);
            } else {
                oContenido.setbActivo(false);
            }
            lstRelacion.add(oContenido);
            lblNombre.setVisibility(View.VISIBLE);
        } else {
            lstRelacion.add(null);
        }
    }

    /**
     * Same part format and flag rules as mContenidoImagenNombre. Here, though, the extra text
     * replaces the name outright, the details are not loaded, and the image is untouched.
     */
    private void mContenidoNombre(TextView lblNombre, String sContenido) {
        if (!sContenido.equals("")) {
            StringTokenizer stkContenido = new StringTokenizer(sContenido, "#");
            ObjContenido oContenido = ModContenido.getInstance().mConsultar(Integer.parseInt(stkContenido.nextToken()), Integer.parseInt(stkContenido.nextToken()));
            lblNombre.setText(oContenido.getsNombre());
            if (stkContenido.hasMoreTokens()) {
                String sValor = stkContenido.nextToken().trim();
                if (!sValor.equals("")) {
                    lblNombre.setText(sValor);
                }
            }
            if (stkContenido.hasMoreTokens()) {
                String sValor = stkContenido.nextToken().trim();
                sValor = sValor.equals("") ? "0" : sValor;
                oContenido.setbActivo(Integer.parseInt(sValor) == 1);
            } else {
                oContenido.setbActivo(false);
            }
            lstRelacion.add(oContenido);
            lblNombre.setVisibility(View.VISIBLE);
        } else {
            lstRelacion.add(null);
        }
    }

    private void mCrearExtras() {
        // Part 5 must parse as an integer; kinds 1 to 7 build a control, and any other number
        // leaves the panel empty.
        int iOpcion = Integer.parseInt(oObjeto.getsParte5());
        lblVer = itemView.findViewById(R.id.lblVer);
        lblVer.setOnClickListener(view -> mEventoFormulario());
        llExtra = itemView.findViewById(R.id.llExtra);
        llExtra.removeAllViews();
        // The panel starts closed on every bind, whatever state it had before the holder was
        // reused.
        llExtra.setVisibility(View.GONE);
        // String.split drops trailing empty strings, so "A#B#" gives two options.
        String[] sOpcion = oObjeto.getsParte2().split("#");
        String sRespuesta = oObjeto.getsRespuesta();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        switch (iOpcion) {
            // One radio button per option, checked when its text equals the saved answer; a click
            // stores that text.
            case 1:
                RadioGroup rgOpciones = new RadioGroup(this.itemView.getContext());
                rgOpciones.setLayoutParams(params);
                for (String sValor : sOpcion) {
                    RadioButton rbtnDato = new RadioButton(this.itemView.getContext());
                    rbtnDato.setText(sValor);
                    rbtnDato.setLayoutParams(params);
                    rbtnDato.setChecked(sValor.equals(sRespuesta));
                    rbtnDato.setOnClickListener(view -> {
                        oObjeto.setsRespuesta(rbtnDato.getText().toString());
                        imaImagen.setImageResource(R.drawable.formulario_on);
                    });
                    rgOpciones.addView(rbtnDato);
                }
                llExtra.addView(rgOpciones);
                break;
            // The prompt takes position 0, so saved answers map to index plus one. For example,
            // options "A#B" with answer "B" give [prompt, A, B] and iActivo 2.
            case 2:
                Spinner spnLista = new Spinner(this.itemView.getContext());
                String[] sValores = new String[sOpcion.length + 1];
                int iActivo = 0;
                sValores[0] = oLenguaje.getsElegirOpcion();
                for (int i = 0; i < sOpcion.length; i++) {
                    sValores[i + 1] = sOpcion[i];
                    if (sValores[i + 1].equals(sRespuesta)) {
                        iActivo = i + 1;
                    }
                }
                ArrayAdapter arraAdaptador = new ArrayAdapter(this.itemView.getContext(), android.R.layout.simple_spinner_dropdown_item, sValores);
                spnLista.setAdapter(arraAdaptador);
                spnLista.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Picking the prompt at position 0 leaves the stored answer unchanged.
                        if (i > 0) {
                            oObjeto.setsRespuesta(adapterView.getItemAtPosition(i).toString());
                            imaImagen.setImageResource(R.drawable.formulario_on);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        oObjeto.setsRespuesta("");
                        imaImagen.setImageResource(R.drawable.formulario_off);

                    }
                });
                spnLista.setSelection(iActivo);
                llExtra.addView(spnLista);
                break;
            // Free text, stored trimmed on every focus change and key event, with the image
            // following whether it is empty.
            case 3:
                EditText txtValor = new EditText(this.itemView.getContext());
                txtValor.setLayoutParams(params);
                txtValor.setMaxLines(3);
                txtValor.setText(sRespuesta);
                txtValor.setOnFocusChangeListener((view, b) -> {
                    oObjeto.setsRespuesta(txtValor.getText().toString().trim());
                    imaImagen.setImageResource(oObjeto.getsRespuesta().equals("") ? R.drawable.formulario_off : R.drawable.formulario_on);
                });
                txtValor.setOnKeyListener((view, i, keyEvent) -> {
                    oObjeto.setsRespuesta(txtValor.getText().toString().trim());
                    imaImagen.setImageResource(oObjeto.getsRespuesta().equals("") ? R.drawable.formulario_off : R.drawable.formulario_on);
                    return false;
                });
                llExtra.addView(txtValor);
                break;
            // One checkbox per option. The answer is a '#'-joined list, and both strings are
            // wrapped in '#' so an option only matches whole. For example, answer "AB#C" gives
            // "#AB#C#", which has no "#A#".
            case 4:
                llExtra.setOrientation(LinearLayout.VERTICAL);
                for (String sValor : sOpcion) {
                    CheckBox chkMultiple = new CheckBox(this.itemView.getContext());
                    chkMultiple.setLayoutParams(params);
                    chkMultiple.setOnClickListener(view -> {
                        if (chkMultiple.isChecked()) {
                            oObjeto.setsRespuesta(oObjeto.mAgregarRespuesta(chkMultiple.getText().toString()));
                        } else {
                            oObjeto.setsRespuesta(oObjeto.mQuitarRespuesta(chkMultiple.getText().toString()));
                        }
                        if (oObjeto.getsRespuesta().equals("")) {
                            imaImagen.setImageResource(R.drawable.formulario_off);
                        } else {
                            imaImagen.setImageResource(R.drawable.formulario_on);
                        }
                    });
                    chkMultiple.setText(sValor);
                    chkMultiple.setChecked(("#" + sRespuesta + "#").contains("#" + sValor + "#"));
                    llExtra.addView(chkMultiple);
                }
                break;
            // Part 3 holds a range with '-', and only the second number sets the maximum; for
            // example, "0-10" gives a maximum of 10. The saved answer must be an integer.
            case 5:
                SeekBar skbNivel = new SeekBar(this.itemView.getContext());
                String[] sNiveles = oObjeto.getsParte3().split("-");
                skbNivel.setLayoutParams(params);
                skbNivel.setMax(Integer.parseInt(sNiveles[1]));
                skbNivel.setProgress(!sRespuesta.equals("") ? Integer.parseInt(sRespuesta) : 0);
                // The listener is attached after setProgress, so restoring the saved value does
                // not write it back.
                skbNivel.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int iNota, boolean fromUser) {
                        if (iNota < 0) {
                            iNota = 0;
                            imaImagen.setImageResource(R.drawable.formulario_off);
                        } else {
                            imaImagen.setImageResource(R.drawable.formulario_on);
                        }
                        oObjeto.setsRespuesta(String.valueOf(iNota));
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // At release, a progress of 0 counts as unanswered and shows
                        // formulario_off.
                        oObjeto.setsRespuesta(String.valueOf(seekBar.getProgress()));
                        imaImagen.setImageResource(seekBar.getProgress() > 0 ? R.drawable.formulario_on : R.drawable.formulario_off);
                    }
                });
                llExtra.addView(skbNivel);
                break;
            // Same '-' range rule as kind 5 for the maximum.
            case 6:
                RatingBar rtgCalificacion = new RatingBar(this.itemView.getContext());
                String[] sCalificaciones = oObjeto.getsParte3().split("-");
                rtgCalificacion.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                rtgCalificacion.setMax(Integer.parseInt(sCalificaciones[1]));
                rtgCalificacion.setProgress(!sRespuesta.equals("") ? Integer.parseInt(sRespuesta) : 0);
                rtgCalificacion.setOnRatingBarChangeListener((ratingBar, fNota, b) -> {
                    if (fNota < 0) {
                        fNota = 0;
                        imaImagen.setImageResource(R.drawable.formulario_off);
                    } else {
                        imaImagen.setImageResource(R.drawable.formulario_on);
                    }
                    // The rating is stored as an int, so a fractional value is truncated; for
                    // example, 3.5 is stored as "3".
                    oObjeto.setsRespuesta(String.valueOf((int) fNota));
                });
                llExtra.addView(rtgCalificacion);
                break;
            // One image button per option in a horizontal row. Two options get imagen_0 and
            // imagen_3, three get 0, 2 and 4, four get 0 to 3, and five get 0 to 4. Positions past
            // 4 get no image.
            case 7:
                llExtra.setOrientation(LinearLayout.HORIZONTAL);
                for (int iPosicion = 0; iPosicion < sOpcion.length; iPosicion++) {
                    ImageButton imbOpcion = new ImageButton(itemView.getContext());
                    LinearLayout.LayoutParams paramsOpcion = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    paramsOpcion.setMarginStart(4);
                    // La imagen depende de la posición y del número de opciones
                    switch (iPosicion) {
                        case 0:
                            imbOpcion.setImageResource(R.drawable.imagen_0);
                            break;
                        case 1:
                            if (sOpcion.length == 2) {
                                imbOpcion.setImageResource(R.drawable.imagen_3);
                            } else if (sOpcion.length > 3) {
                                imbOpcion.setImageResource(R.drawable.imagen_1);
                            } else {
                                imbOpcion.setImageResource(R.drawable.imagen_2);
                            }
                            imbOpcion.setLayoutParams(paramsOpcion);
                            break;
                        case 2:
                            imbOpcion.setImageResource(sOpcion.length <= 3 ? R.drawable.imagen_4 : R.drawable.imagen_2);
                            imbOpcion.setLayoutParams(paramsOpcion);
                            break;
                        case 3:
                            imbOpcion.setImageResource(R.drawable.imagen_3);
                            imbOpcion.setLayoutParams(paramsOpcion);
                            break;
                        case 4:
                            imbOpcion.setImageResource(R.drawable.imagen_4);
                            imbOpcion.setLayoutParams(paramsOpcion);
                            break;
                    }
                    String sValor = sOpcion[iPosicion];
                    // The saved answer's button gets the filled frame, and the others the outline.
                    imbOpcion.setBackgroundResource(sValor.equals(sRespuesta) ? R.drawable.fondo_marco : R.drawable.fondo_solo_marco);
                    imbOpcion.setPadding(4, 4, 4, 4);
                    // A click first resets every button's frame, then fills this one.
                    imbOpcion.setOnClickListener(view -> {
                        oObjeto.setsRespuesta(sValor);
                        mCambiarFondo();
                        imbOpcion.setBackgroundResource(R.drawable.fondo_marco);
                        imaImagen.setImageResource(R.drawable.formulario_on);
                    });
                    llExtra.addView(imbOpcion);
                }
                break;
        }
    }

    /**
     * Puts the outline frame back on every child of llExtra; only kind 7 calls it, and at that
     * point the children are its buttons.
     */
    private void mCambiarFondo() {
        for (int iNCaja = 0; iNCaja < llExtra.getChildCount(); iNCaja++) {
            llExtra.getChildAt(iNCaja).setBackgroundResource(R.drawable.fondo_solo_marco);
        }
    }

    /**
     * Wraps the fragment in a UTF-8 HTML page with image-block styling. It removes the first CDATA
     * opener and every "]]>" closer, then turns four numeric entities into literal characters. For
     * example, "<![CDATA[<p>Hi</p>]]>" becomes a body of "<p>Hi</p>".
     */
    private String mFormatoHtml(String sMostrar) {
        String sCuerpo = "<!DOCTYPE html>\n<html>\n" +
                "  <head>\n    <meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\" />\n" +
                "<STYLE type=\"text/css\">\n" +
                "   figure {margin: 0;}\n" +
                "   .wp-block-image{ max-width: 100%; margin-bottom: 1em;}\n" +
                " </STYLE>" +
                "  </head>\n" +
                "  <body>" +
                sMostrar.replaceFirst("<!\\[CDATA\\[", "").replace("]]>", "");
        String sPie = "  </body>\n" +
                "</html>";
        sCuerpo = sCuerpo + sPie;
        sCuerpo = sCuerpo.replace("&#8220;", "\"");
        sCuerpo = sCuerpo.replace("&#8221;", "\"");
        sCuerpo = sCuerpo.replace("&#8230;", "…");
        sCuerpo = sCuerpo.replace("&#8211;", "–");
        return sCuerpo;
    }

    /**
     * Toggles playback of the player created by the type 7 bind; the argument is only checked for
     * being non-empty. After stop() a MediaPlayer must be prepared again before it can start, and
     * the else branch does this on every start; a finished clip is stopped so it can be prepared
     * again, and a tap while it prepares is ignored. Start runs from the prepared callback because
     * prepareAsync returns before preparation ends.
     */
    private void mReproducirAudio(String sArchivo) {
        // An empty address does nothing.
        if (!sArchivo.equals("")) {
            if (mpAudio.isPlaying()) {
                mpAudio.stop();
                imaImagen.setImageResource(R.drawable.archivo_audio);
                mMensaje("Reproducción detenida");
            } else if (!bPreparando) {
                bPreparando = true;
                // The stop icon appears as soon as preparation is requested, before playback
                // starts.
                imaImagen.setImageResource(R.drawable.stop);
                mpAudio.setOnPreparedListener(mediaPlayer -> {
                    bPreparando = false;
                    mediaPlayer.start();
                });
                mpAudio.setOnCompletionListener(MediaPlayer::stop);
                mpAudio.prepareAsync();
            }
        }
    }
}
