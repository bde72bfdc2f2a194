package quarevik;

import java.awt.Color;

/**
 * One flat-topped hexagon. The top edge of length tlado starts at (x,y) and the side tips stand h
 * out at y+r, so its total size is tlado+2h by 2r.
 */
class Hexagono {
    private int[] pointx;                   //Puntos del poligono x
    private int[] pointy;                                   //Puntos del poligono y
    private float tlado;                                                //medida de cada lado 6 lados el hexagono
    private float h,r;                                             //Medida de la altura del hexagono
    private float x,y;
    private Color c;

    /**
     * Creador de la clase Hexagono. Recibe el tamaño del lado, las coordenadas iniciales
     * y las medidas h y r con las que se calculan los vertices.
     */
    Hexagono(float lado, float x, float y, float h, float r) {
        tlado= lado;
        this.h=h;
        this.r=r;
        this.x=x;
        this.y=y;
        CalculaVertices();                                                //Para construir el hexagono necesitamos los vertices del hexagono
        c= new Color(0xf5f5dc);
    }

    /**
     * Calcula los vertices con los que se dibujara el poligono.
     */
    private void CalculaVertices() {
        // Vertices run clockwise on screen from the top-left corner and are truncated to int. With
        // x=5, y=0, tlado=10, h=5, r=8 they are (5,0),(15,0),(20,8),(15,16),(5,16),(0,8).
        pointx= new int[6];
        pointy= new int[6];

        pointx[0] = (int)x;           pointy[0] = (int)y;
        pointx[1] = (int)(x+tlado);   pointy[1] = (int)y;
        pointx[2] = (int)(x+tlado+h); pointy[2] = (int)(y+r);
        pointx[3] = (int)(x+tlado);   pointy[3] = (int)(y+r+r);
        pointx[4] = (int)x;           pointy[4] = (int)(y+r+r);
        pointx[5] = (int)(x-h);       pointy[5] = (int)(y+r);
    }

    /**
     * The getters return the stored arrays, so a caller's change moves the drawn polygon.
     */
    public int[] getPointsX()                       {   return pointx;            }
    public void setPointsX(int[] puntos)            {   this.pointx=puntos;       }
    public int[] getPointsY()                       {   return pointy;            }
    public void setPointsY(int[] puntos)            {   this.pointy=puntos;       }

    public float getTlado()                         {   return tlado;             }
    /**
     * Setting tlado, x or y does not recompute the vertices. Only the constructor does.
     */
    public void setTlado(float lado)                {   this.tlado=lado;    }

    public float getx()                             {       return x;             }
    public void setx(float x)                       {       this.x=x; }

    public float gety()                             {       return y;             }
    public void sety(float y)                       {       this.y=y; }

    public Color getc()                             {       return c;             }
    public void setc(Color c)                       {       this.c=c; }

}
