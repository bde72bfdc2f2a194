/*
 * Starts the program as Quarevik.main does and takes the showing ventana. Each task is then driven
 * with mouse events posted to the Swing queue, and the test checks lattice states, pixels of the
 * drawn image, the chart and printed output. Each test captures System.out before start-up and
 * disposes all three windows afterwards, so nothing leaks into the next test. Work that leaves the
 * event thread, such as the step thread or a modal file chooser, is awaited with espera.
 */
package quarevik;

import static java.awt.event.MouseEvent.MOUSE_CLICKED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPOutputStream;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.jfree.chart.JFreeChart;
import org.jfree.data.xy.XYDataset;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Un test por cada tarea del programa, arrancado como lo arranca Quarevik.main y manejado con
 * eventos de raton sobre los botones reales.
 */
class ventanaTest
{
    /**
     * These are ARGB values as BufferedImage.getRGB returns them, so pixels compare with plain int
     * equality.
     */
    static final int BLANCO=Color.white.getRGB(), ROJO=Color.RED.getRGB(), NEGRO=Color.BLACK.getRGB();
    ventana v;
    paneljuego pj;
    PrintStream consola=System.out;
    ByteArrayOutputStream salida=new ByteArrayOutputStream();
    @TempDir
    Path dir;

    @BeforeEach
    void arranca() throws Exception
    {
        // System.out is redirected before main runs, so the start-up output that arranque checks
        // is captured too.
        System.setOut(new PrintStream(salida,true));
        // Main runs on the event thread and is awaited, so the windows exist before the search
        // below.
        SwingUtilities.invokeAndWait(() -> Quarevik.main(new String[0]));
        for (Window w : Window.getWindows())
            if (w instanceof ventana && w.isShowing())
                v=(ventana)w;
        pj=v.pj;
    }

    @AfterEach
    void cierra() throws Exception
    {
        // Both helper windows are disposed as well, so the next test's search finds only its own
        // ventana.
        SwingUtilities.invokeAndWait(() -> { v.vg.dispose(); v.mep.dispose(); v.dispose(); });
        System.setOut(consola);
    }

    /** Pone los eventos en la cola de Swing y espera a que se atiendan, como un usuario. */
    static void raton(Component c,int x,int y,int... ids) throws Exception
    {
        // The events are posted, not dispatched directly, so they reach the listeners through the
        // normal queue; x and y are relative to c.
        for (int id : ids)
            Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                new MouseEvent(c,id,System.currentTimeMillis(),0,x,y,1,false,MouseEvent.BUTTON1));
        // The empty task sits behind the posted events, so returning means they have all been
        // handled.
        SwingUtilities.invokeAndWait(() -> {});
    }

    static void clic(Component c) throws Exception
    {
        raton(c,5,5,MOUSE_PRESSED,MOUSE_RELEASED,MOUSE_CLICKED);
    }

    static void espera(BooleanSupplier cond) throws Exception
    {
        // It waits at most 100 times 50 ms, about five seconds, before the final assertion fails.
        for (int i=0;i<100 && !cond.getAsBoolean();i++)
            Thread.sleep(50);
        assertTrue(cond.getAsBoolean());
    }

    /** Pulsa Guardar o Cargar y elige f en el JFileChooser que abre el propio manejador. */
    static void archivo(Component boton,File f) throws Exception
    {
        clic(boton);
        JFileChooser[] fc=new JFileChooser[1];
        // The chooser's dialog may appear only after clic returns, hence the polling.
        espera(() ->
        {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing())
                    fc[0]=(JFileChooser)((JDialog)w).getContentPane().getComponent(0);
            return fc[0]!=null;
        });
        // Approving closes the dialog and the handler resumes with f; the next empty task waits
        // until the handler has finished.
        SwingUtilities.invokeAndWait(() -> { fc[0].setSelectedFile(f); fc[0].approveSelection(); });
        SwingUtilities.invokeAndWait(() -> {});
    }

    /** Color del centro del hexagono (i,j) en la imagen mostrada. */
    int color(int i,int j)
    {
        // The centre of the hexagon's bounding rectangle is sampled directly in image coordinates.
        Rectangle r=pj.dl.rec[i][j];
        return pj.panel.image.getRGB((int)r.getCenterX(),(int)r.getCenterY());
    }

    void clicCelda(int i,int j) throws Exception
    {
        Rectangle r=pj.dl.rec[i][j];
        raton(pj.panel,(int)r.getCenterX(),(int)r.getCenterY(),MOUSE_PRESSED,MOUSE_RELEASED,MOUSE_CLICKED);
    }

    @Test
    void arranque()
    {
        assertEquals("Regla Espiral",v.getTitle());
        assertTrue(v.vg.isShowing() && v.vg.getTitle().equals("Grafica Automata Celular espiral"));
        assertTrue(v.mep.isShowing() && v.mep.getTitle().equals("Funcion a evaluar"));
        assertEquals(100,pj.ju.nfil);
        assertEquals(100,pj.ju.ncol);
        assertTrue(pj.ju.vivos().edo1>0 && pj.ju.vivos().edo2>0);
        // The image is 753 pixels wide at the default side, half of the 1506 seen with side 10 in
        // tamanioDeLado.
        assertEquals(753,pj.panel.image.getWidth());
        assertTrue(salida.toString().contains("0 1 2 1 2 2 2 2 \n0 2 2 1 2 2 2 \n"));
    }

    @Test
    void generar() throws Exception
    {
        lattice antes=pj.ju;
        pj.t1.setText("12");
        pj.t2.setText("8");
        // 30% and 20% of 12 x 8 = 96 cells are 28.8 and 19.2, so the asserted 28 and 19 match
        // truncation.
        pj.t3.setValue(30);
        pj.t4.setValue(20);
        clic(pj.bg);
        assertEquals(12,pj.ju.nfil);
        assertEquals(8,pj.ju.ncol);
        assertEquals(28,pj.ju.vivos().edo1);
        assertEquals(19,pj.ju.vivos().edo2);
        assertEquals(93,pj.panel.image.getWidth());
        assertEquals(1,pj.pgm.dataset.getItemCount(0));
        assertSame(pj.ju.me,v.mep.m);
        assertTrue(antes!=pj.ju);

        antes=pj.ju;
        // A row count that is not a number leaves the current lattice in place.
        pj.t1.setText("abc");
        clic(pj.bg);
        assertSame(antes,pj.ju);
    }

    @Test
    void llenarAleatorio() throws Exception
    {
        pj.t3.setValue(30);
        pj.t4.setValue(20);
        clic(pj.b1);
        // These are 30% and 20% of the 10000 cells of the default 100 x 100 lattice.
        assertEquals(3000,pj.ju.vivos().edo1);
        assertEquals(2000,pj.ju.vivos().edo2);
    }

    @Test
    void limpiar() throws Exception
    {
        clic(pj.Blanco);
        assertEquals(0,pj.ju.vivos().edo1+pj.ju.vivos().edo2);
        assertEquals(BLANCO,color(50,50));
    }

    @Test
    void avanzar1() throws Exception
    {
        clic(pj.Blanco);
        // Seeds one state-1 cell straight into edot, bypassing the editor.
        pj.ju.edot[4][4]=1;
        clic(pj.b2);
        // After one step the seed and its six listed neighbours hold state 1, and the count of 7
        // shows no other cell does.
        for (int[] c : new int[][] {{4,4},{3,3},{4,3},{5,3},{5,4},{4,5},{3,4}})
            assertEquals(1,pj.ju.edot[c[0]][c[1]]);
        assertEquals(7,pj.ju.vivos().edo1);
        assertEquals("Generacion: 1",pj.lgen.getText());
        assertEquals(ROJO,color(5,4));
    }

    @Test
    void avanzarYDetener() throws Exception
    {
        clic(pj.b3);
        assertEquals("Detener",pj.b3.getText());
        // Steps run on hilo, off the event thread, so the generation is polled.
        espera(() -> pj.ju.getGen()>=3);
        clic(pj.b3);
        assertEquals("Avanzar",pj.b3.getText());
        // The second click stops the loop, and join gives the thread up to two seconds to end.
        pj.hilo.join(2000);
        assertFalse(pj.hilo.isAlive());
    }

    @Test
    void editar() throws Exception
    {
        clic(pj.Blanco);
        clicCelda(3,4);
        assertEquals(0,pj.ju.edot[3][4]);
        pj.chb1.setSelected(true);
        // A click at (0,1) is expected to hit no cell.
        raton(pj.panel,0,1,MOUSE_PRESSED,MOUSE_RELEASED,MOUSE_CLICKED);
        assertEquals(0,pj.ju.vivos().edo1+pj.ju.vivos().edo2);
        clicCelda(3,4);
        assertEquals(1,pj.ju.edot[3][4]);
        assertEquals(ROJO,color(3,4));
        // Each further click cycles the cell 0, 1, 2, 0.
        clicCelda(3,4);
        assertEquals(2,pj.ju.edot[3][4]);
        clicCelda(3,4);
        assertEquals(0,pj.ju.edot[3][4]);
    }

    @Test
    void malla() throws Exception
    {
        clic(pj.Blanco);
        Hexagono hx=pj.dl.hx[2][2];
        // The hexagon's first vertex lies on the mesh line: it is black while chb2 is checked and
        // white once it is cleared.
        assertEquals(NEGRO,pj.panel.image.getRGB(hx.getPointsX()[0],hx.getPointsY()[0]));
        SwingUtilities.invokeAndWait(() -> pj.chb2.setSelected(false));
        assertEquals(BLANCO,pj.panel.image.getRGB(hx.getPointsX()[0],hx.getPointsY()[0]));
    }

    @Test
    void tamanioDeLado() throws Exception
    {
        // El primer ajuste de la ventana ya paso, asi que solo actualizar acomoda el scroll.
        espera(() -> salida.toString().contains("JFrame was resized"));
        SwingUtilities.invokeAndWait(() -> pj.cb1.setSelectedItem("10"));
        assertEquals(1506,pj.panel.image.getWidth());
        espera(() -> pj.scrp.getViewport().getViewSize().width==1506);
        SwingUtilities.invokeAndWait(() ->
        {
            // Both steps run in one task: halving the side scales the scroll value 500 to 250.
            pj.scrp.getVerticalScrollBar().setValue(500);
            pj.cb1.setSelectedItem("5");
        });
        assertEquals(753,pj.panel.image.getWidth());
        assertEquals(250,pj.scrp.getVerticalScrollBar().getValue());
    }

    @Test
    void guardarYCargar() throws Exception
    {
        // The rows are copied one by one, so later changes to edot cannot alter the expected
        // state.
        short[][] antes=Arrays.stream(pj.ju.edot).map(short[]::clone).toArray(short[][]::new);
        File f=dir.resolve("lattice.gz").toFile();
        archivo(pj.Guardar,f);
        // A 12 x 8 lattice in between ensures that Cargar really restores the 100-row one.
        pj.t1.setText("12");
        pj.t2.setText("8");
        clic(pj.bg);
        archivo(pj.Cargar,f);
        assertEquals(100,pj.ju.nfil);
        assertArrayEquals(antes,pj.ju.edot);
        assertSame(pj.ju.me,v.mep.m);

        lattice cargado=pj.ju;
        File texto=dir.resolve("texto.txt").toFile();
        // A file that is not a gzip object stream must leave the loaded lattice untouched.
        Files.writeString(texto.toPath(),"no es un lattice");
        archivo(pj.Cargar,texto);
        assertSame(cargado,pj.ju);
    }

    /** El filtro de Cargar rechaza cualquier clase que no sea short[][] o short[]. */
    @Test
    void cargarRechazaOtrasClases() throws Exception
    {
        File f=dir.resolve("enteros.gz").toFile();
        try (ObjectOutputStream out=new ObjectOutputStream(new GZIPOutputStream(new FileOutputStream(f))))
        {
            // An int[][] has a similar shape but the wrong class, so loadArray returns null.
            out.writeObject(new int[][] {{1,2},{0,1}});
        }
        assertNull(pj.loadArray(f));
        assertTrue(salida.toString().contains("REJECTED"));
    }

    @Test
    void editorDeReglas() throws Exception
    {
        // A press alone on editor button [0][1] sets that entry of the lattice's rule matrix to 2.
        raton(v.mep.bts[0][1],5,5,MOUSE_PRESSED);
        assertEquals(2,pj.ju.me.matesp[0][1]);
        assertEquals("2",v.mep.bts[0][1].getText());
        clic(pj.Blanco);
        pj.ju.edot[4][4]=1;
        clic(pj.b2);
        // Under the edited rule the same one-cell seed yields seven state-2 cells.
        assertEquals(7,pj.ju.vivos().edo2);

        // Generar makes a new lattice, and the editor is rebound to its rule, which shows 1 again.
        clic(pj.bg);
        assertEquals("1",v.mep.bts[0][1].getText());
        assertSame(pj.ju.me,v.mep.m);
    }

    @Test
    void grafica() throws Exception
    {
        pj.t3.setValue(30);
        pj.t4.setValue(20);
        clic(pj.b1);
        // The dataset is read from the chart the panel shows now: series 0 counts state 1, series
        // 1 counts state 2.
        XYDataset d=pj.pgm.chartPanel.getChart().getXYPlot().getDataset();
        assertEquals(3000,d.getYValue(0,0));
        assertEquals(2000,d.getYValue(1,0));
        JFreeChart vieja=pj.pgm.chart;
        clic(pj.b2);
        d=pj.pgm.chartPanel.getChart().getXYPlot().getDataset();
        assertEquals(2,d.getItemCount(0));
        assertEquals(pj.ju.vivos().edo1,d.getYValue(0,1));
        assertEquals(pj.ju.vivos().edo2,d.getYValue(1,1));
        // Una grafica ya reemplazada no sigue oyendo las series.
        int[] avisos={0};
        vieja.addChangeListener(e -> avisos[0]++);
        clic(pj.b2);
        assertEquals(0,avisos[0]);
    }

    @Test
    void porcentajes() throws Exception
    {
        pj.t3.setValue(70);
        pj.t4.setValue(50);
        // A mouse release on one control sets the other so that both sum to 100: 70 leaves 30, and
        // 80 leaves 20.
        raton(pj.t3,0,0,MOUSE_RELEASED);
        assertEquals(30,pj.t4.getValue());
        pj.t4.setValue(80);
        raton(pj.t4,0,0,MOUSE_RELEASED);
        assertEquals(20,pj.t3.getValue());
    }

    @Test
    void redimensionar() throws Exception
    {
        SwingUtilities.invokeAndWait(() -> v.setSize(1000,800));
        // A 1000 x 800 frame should give the scroll pane a preferred size of 740 x 760.
        espera(() -> pj.scrp.getPreferredSize().equals(new Dimension(740,760)));
    }
}
