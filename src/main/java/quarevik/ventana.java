package quarevik;

import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

/**
 * Main window. It builds the lattice, the game panel, and a separate graph window, and wires them
 * together.
 */
class ventana extends JFrame
{
    /** Lattice de base del algoritmo */
    lattice ju;
    /** Panel del juego */
    paneljuego pj;
    /** variable panel de grafica de la cantidad de celdas vivas vs tiempo */
    panelgrafica pgm;
    /** variable JFrame para crear la ventana de la grafica */
    JFrame vg;
    /** para mostrar las funciones especiales */
    edfunesp mep;

    ventana()
    {
		this.setTitle("Regla Espiral");
		addWindowListener
			(
				new WindowAdapter() 
				{
					public void windowClosing(WindowEvent e) 
					{
                        // Ending the process on close also closes the separate graph window.
                        System.exit(0);
					}
                }
            );
        
        vg=new JFrame("Grafica Automata Celular espiral");
        
        ju=new lattice(100,100);
        pj=new paneljuego(ju,this);
        // The graph panel needs the game panel, and is handed back through agregapgraf before any
        // button can fire.
        pgm=new panelgrafica(pj);
        pj.agregapgraf(pgm);

        this.setLayout(new FlowLayout());
        add(pj);
        
        vg.setLayout(new FlowLayout());
        vg.add(pgm);
        vg.pack();
        vg.setVisible(true);

        this.pack();
        this.setVisible(true);
        
        // This is created after pj exists, from the lattice pj holds. It must be attached before
        // the generate or load handlers run.
        mep=new edfunesp(pj.ju.me);
        pj.agregareglas(mep);

    }

}
