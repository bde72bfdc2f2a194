package quarevik;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Panel que muestra la imagen del lattice a partir del punto (x,y). Las coordenadas de un clic
 * sobre el panel son las mismas que las de la imagen.
 */
class JImagePanel extends JPanel
{
    /** Imagen que se muestra */
    BufferedImage image;
    int x,y;

    JImagePanel(BufferedImage image,int x,int y)
    {
        this.image=image;
        this.x=x;
        this.y=y;
    }

    /**
     * Toma la imagen recien dibujada. Su tamanio puede haber cambiado, asi que el panel se vuelve
     * a acomodar en el scroll y se repinta.
     */
    void actualizar(BufferedImage image)
    {
        this.image=image;
        revalidate();
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        g.drawImage(image,x,y,null);
    }
}
