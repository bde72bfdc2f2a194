/*
 * Background thread that, in a loop, advances the game's lattice one generation, updates the
 * generation and population labels, redraws the hexagon image, refreshes the graph and sleeps 100
 * ms. All state it uses lives in the paneljuego given to the constructor, and detenElHilo clears
 * the volatile flag to end the loop.
 */
package quarevik;

class actualizapar extends Thread {
    private volatile boolean continuar=true;
    paneljuego juego;
    
    public void detenElHilo() {continuar=false;}
    actualizapar(paneljuego juego){
        this.juego=juego;
    }
        
    @Override
    public void run() {
        // Any exception, including an interrupt during sleep, ends the loop and is printed.
        try {pintar();} catch (Exception e) {System.out.println(e);}
    }
    
    public void pintar() throws InterruptedException{
        // Reset on entry, so a stop requested before the thread starts running is overridden.
        continuar=true;
        while(continuar){
	    juego.lgen.setText("Generacion: "+juego.ju.getGen());
            juego.ju.evoluciona_lattice(false);
            juego.lvivas.setText("Vivos:edo 1 "+juego.ju.vivos().edo1+" edo 2 "+juego.ju.vivos().edo2);
            juego.dl.DrawHexagon(juego.ju.getEdot());
                // The checkbox chooses between drawing with outlines and fill only.
                if(juego.chb2.isSelected()){
                    juego.dl.DrawHexagon(juego.ju.edot);
                }else{
                    juego.dl.FillHexagon(juego.ju.edot);
                }
                juego.panel.actualizar(juego.dl.image);
            juego.pgm.refreshgraf();
            sleep(100);
        }
    }
}
