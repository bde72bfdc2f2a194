package quarevik;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Dibuja el lattice de hexagonos sobre la imagen image (un BufferedImage).
 * <p>
 * Las celulas en estado 1 se rellenan con el color c1, las de estado 2 con el color c2,
 * el borde de los hexagonos es de color p (negro) y el fondo es de color c0.
 * Tambien guarda un rectangulo por celula para determinar que hexagono se pulso.
 */

class Dibujadordelattice {
    /**
     * nfil counts hexagons along x (index i) and ncol along y (index j). Every array here is
     * [nfil][ncol].
     */
    int nfil;
    int ncol;
    float x,y;
    float l,h,r;
    Hexagono hx[][];                  //matriz de objetos de tipo hexagonos
    public BufferedImage image;       //Imagen donde se dibuja el hexagono
    Graphics g,g2;
    Rectangle rec[][];
    Color p,c0,c1,c2;

    public Dibujadordelattice(int nf,int nc, Color ac0,Color ac1, Color ac2, float l) {
        nfil=nf; ncol=nc;
        x=0; y=0;
        h=mate.calculaH(l);
        r=mate.calculaR(l);
        hx= new Hexagono[nfil][ncol];
        rec= new Rectangle[nfil][ncol];
        // Width leaves room for the side tips and height adds r because odd columns sit r lower.
        // Example with nfil=4, l=10, h=5: 4*15+5+1 = 66 pixels wide.
        image = createImage((int) (nfil*(l+h)+h+1),(int) (ncol*(2*r)+r));    //imagen donde se dibujaran los poligonos
        image.createGraphics();
        g = image.getGraphics();    //se crea un objeto de tipo graph2d para dibujar sobre la imagen image
        p=Color.BLACK;
        c0=ac0; c1=ac1;  c2=ac2;
        this.l=l;
        // Must run after this.l is set, because the layout reads the field l, while h and r above
        // come from the parameter.
        CreateHexagon();
    }

    public BufferedImage img() {
        return image;
    }
    
    /**
     * Crea la matriz de hexagonos y sus rectangulos de seleccion
     */
    private void CreateHexagon() {
        // Starting at x=-l lets the first step of l+h put the first hexagon at x=h, so its left
        // tip touches 0. The first even step takes y from r back to 0.
        x=-l; y=r;
        for(int j=0;j<ncol;j++){
            for(int i=0;i<nfil;i++) {
                nuevaposicionx(i);
                hx[i][j]= new Hexagono(l,x,y,h,r);
                // The hit area is only the central l by 2r rectangle, so clicks in the side
                // triangles match no cell.
                rec[i][j]= new Rectangle((int)x,(int)y,(int)l,(int)(2*r));
            }
            nuevaposiciony();
        }
    }

    /**
     * Dibuja todos los hexagonos de la matriz de hexagonos
     */
    public void DrawHexagon(short ei [][]) {
        // ei must be at least nfil by ncol. State 0 cells show only the outline. Only states 1 and
        // 2 are filled and stored with setc; other cells keep their last color.
        g.setColor(c0);                 //color de fondo
        g.fillRect(0,0,(int) (nfil*(l+h)+4*h), (int) (ncol*(2*r)+r)); //pinta el fondo de la imagen
        for(int i=0;i<nfil;i++) {
            for(int j=0;j<ncol;j++) {
                switch(ei[i][j]) {
                    case 1:
                            g.setColor(c1);                 //color del estado 1
                            g.fillPolygon(hx[i][j].getPointsX(), hx[i][j].getPointsY(), 6);
                            hx[i][j].setc(c1);
                        break;
                    case 2:
                            g.setColor(c2);                 //color del estado 2
                            g.fillPolygon(hx[i][j].getPointsX(), hx[i][j].getPointsY(), 6);
                            hx[i][j].setc(c2);
                        break;
                }
                // The outline goes after the fill, so the fill does not cover it.
                g.setColor(p);                 //color del borde
                g.drawPolygon(hx[i][j].getPointsX(), hx[i][j].getPointsY(), 6);
            }
        }
    }
    
    /**
     * Rellena los hexagonos de la matriz de hexagonos sin dibujar los bordes
     */
    public void FillHexagon(short ei [][]) {
        // Same state rules as DrawHexagon. The background rectangle is larger than the image and
        // gets clipped.
        g.setColor(c0);                 //color de fondo
        g.fillRect(0,0,(int) (nfil*(l+h)+l+h+h), (int) (ncol*(2*r+r+r))); //pinta el fondo de la imagen
        for(int i=0;i<nfil;i++) {
            for(int j=0;j<ncol;j++) {
                switch(ei[i][j]) {
                    case 1:
                            g.setColor(c1);                 //color del estado 1
                            g.fillPolygon(hx[i][j].getPointsX(), hx[i][j].getPointsY(), 6);
                            hx[i][j].setc(c1);
                        break;
                    case 2:
                            g.setColor(c2);                 //color del estado 2
                            g.fillPolygon(hx[i][j].getPointsX(), hx[i][j].getPointsY(), 6);
                            hx[i][j].setc(c2);
                        break;
                }
            }
        }
    }
    
    /**
     * Brings y to the next row start plus r. An odd nfil ends the zigzag raised by r, so r is
     * added. With nfil=3, y goes r,0,r,0 and then 0+2r+r = 3r, the same as for an even nfil.
     */
    private void nuevaposiciony() {
        x=-l;
        y=y+2*r;
        if(nfil%2!=0)
            y+=r;
    }

    /**
     * Even i raise the hexagon by r and odd i lower it, so odd columns sit r lower than even ones.
     */
    private void nuevaposicionx(int i) {
        if(i%2==0){
            x=x+l+h;
            y-=r;
        }else{
            x=x+l+h;
            y=y+r;
        }
    }
    
    /**
     * Returns the first cell whose rectangle holds the point. When edit is false or nothing
     * matches, it returns the no-argument pcel.
     */
    public pcel determinahexagonclic(int x,int y,boolean edit){
        if(edit){
            for(int i = 0; i<rec.length; i++){
                for(int j=0; j<rec[i].length; j++)
                    if(rec[i][j].contains(x,y)){
                            return new pcel(true,i,j);
                    }
            }
        }
        return new pcel();
    }
    
    /**
     * Rebuilds the hexagons and hit rectangles for the new side, but image keeps the size it got
     * in the constructor.
     */
    public void redimencionar(float l){
        if(hx!=null){
            this.l=l;
            h=mate.calculaH(l);
            r=mate.calculaR(l);
            CreateHexagon();
        } 
    }
    
    public int getBitmapHeight() {
        return (int) (ncol*(2*r+r));
    }

    public int getBitmapWidth() {
        return (int) (nfil*(l+h)+l+h+h);
    }
    
    /**
     * TYPE_INT_RGB has no alpha, so every draw first paints the whole background.
     */
    public BufferedImage createImage(int x, int y) {
        BufferedImage img = new BufferedImage(x, y, BufferedImage.TYPE_INT_RGB);
        return img;
    }
}
