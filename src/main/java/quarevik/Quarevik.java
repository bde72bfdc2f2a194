package quarevik;

public class Quarevik {

    /**
     * Program entry. Nothing else runs here.
     */
    public static void main(String[] args) {
        new ventana();       //ventana contiene el tablero de juego
    }
}
