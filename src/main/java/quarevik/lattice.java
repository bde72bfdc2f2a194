package quarevik;

import java.util.Random;

import org.jfree.data.xy.XYSeries;

/**
 * Matriz logica del automata celular: contiene las celulas, su estado actual y su estado inicial,
 * y las series con la cantidad de celulas en cada estado por generacion.
 */
class lattice{
    int nfil,ncol;
    celula cel[][];
    short edoinic[][];
    short edot[][];
    int gen;
    int espacio;
    public matrizespiral me;
    XYSeries series1, series2;
    ncel nc;
	
    public lattice(int nfil, int ncol){
        this.nfil=nfil;
        this.ncol=ncol;
	cel=new celula[nfil][ncol];
        edoinic=new short[nfil][ncol];
        edot=new short[nfil][ncol];
	gen=0;
	me=new matrizespiral();
	// Cell count. matrizaleatoria draws positions in 0..espacio-1, so it must be positive.
	espacio=nfil*ncol;
	lattice_aleatorio();
    }
        
    /**
     * Crea el lattice con los porcentajes dados de celulas en estado 1 y en estado 2.
     * @param nfil
     * @param ncol
     * @param pvivose1
     * @param pvivose2
     */
    public lattice(int nfil, int ncol, float pvivose1, float pvivose2){
        this.nfil=nfil;
        this.ncol=ncol;
	cel=new celula[nfil][ncol];
        edoinic=new short[nfil][ncol];
        edot=new short[nfil][ncol];
	gen=0;
	me=new matrizespiral();
	espacio=nfil*ncol;
	matrizaleatoria(pvivose1, pvivose2);
    }


    public short[][] getEdot() {
        return edot;
    }

    /**
     * Keeps the caller's array itself, so later changes on either side are shared. setEdotini does
     * the same.
     */
    public void setEdot(short[][] edot) {
        this.edot = edot;
    }   

    public short[][] getEdotini() {
        return edoinic;
    }

    public void setEdotini(short[][] edot) {
        edoinic = edot;
    }

    public int getGen() {
        return gen;
    }

    /**
     * genera el lattice aleatoriamente
     */
    
    public void lattice_aleatorio(){
        // Starts new series with a point at generation 0. All cells are created before any
        // neighbourhood, because each neighbourhood links to other cells.
        series1= new XYSeries("Estado1");
        series2= new XYSeries("Estado2");
	for(int i=0;i<nfil;i++)
            for(int j=0;j<ncol;j++){
		cel[i][j]=new celula(i,j,mate.edoInicAlea(),me);
		edot[i][j]=cel[i][j].getEstado();
            }
	//determinar la vecindad para todas las celulas
	for(int i=0;i<nfil;i++)
            for(int j=0;j<ncol;j++)
		determinarvecindad(i,j);

	gen=0;
        nc=vivos();
        series1.add(gen, nc.edo1);
        series2.add(gen, nc.edo2);
    }//lattice_aleatorio


    /* evolucion del lattice, */
    public void evoluciona_lattice(boolean edit){
	//primero ver si se definio el estado inicial del lattice
	if(gen==0)
            edoinicial(edit);
	// If gen is 0, edot is first saved as the initial state. Then edot is copied into the cells,
	// so edits to edot count. Every new state is computed from cell states that stay unchanged
	// during the loop, giving a synchronous update.
	actualiza_estado();
        //aqui se comienza a evolucionar el autamata
	for(int i=0;i<nfil;i++)
            for(int j=0;j<ncol;j++)
                    edot[i][j]=cel[i][j].evolucionacelula();
        // gen advances, and then the counts after the step are stored at x=gen.
	gen++;
        nc=vivos();
        series1.add(gen, nc.edo1);
        series2.add(gen, nc.edo2);
    }

    /*se determina la matriz de vecindad para la funcion a evaluar*/
    private void determinarvecindad(int ci,int cj){
        // Index 0 is the cell itself and 1 to 6 are its hexagonal neighbours on a torus: indices
        // wrap at 0 and at nfil-1 or ncol-1. Needs nfil and ncol of at least 2, since the edge
        // branches still read ci+1 or cj+1.
        celula vecindad[]= new celula[7];
	vecindad[0]=cel[ci][cj];
        // For even columns the neighbours are (i-1,j-1),(i,j-1),(i+1,j-1),(i+1,j),(i,j+1),(i-1,j).
        // The branches only replace indices that fall off the grid.
        if(ci%2==0){
            if(ci==0){
                if(cj==0){
                    vecindad[1]=cel[nfil-1][ncol-1];
                    vecindad[2]=cel[ci][ncol-1];
                    vecindad[3]=cel[ci+1][ncol-1];
                    vecindad[4]=cel[ci+1][cj];
                    vecindad[5]=cel[ci][cj+1];
                    vecindad[6]=cel[nfil-1][cj];	
                }else if(cj==ncol-1){
                    vecindad[1]=cel[nfil-1][cj-1];
                    vecindad[2]=cel[ci][cj-1];
                    vecindad[3]=cel[ci+1][cj-1];
                    vecindad[4]=cel[ci+1][cj];
                    vecindad[5]=cel[ci][0];
                    vecindad[6]=cel[nfil-1][cj];	
                }else{
                    vecindad[1]=cel[nfil-1][cj-1];
                    vecindad[2]=cel[ci][cj-1];
                    vecindad[3]=cel[ci+1][cj-1];
                    vecindad[4]=cel[ci+1][cj];
                    vecindad[5]=cel[ci][cj+1];
                    vecindad[6]=cel[nfil-1][cj];
                }
            }else if(ci==nfil-1){
                // An even ci equal to nfil-1 only occurs when nfil is odd.
                if(cj==0){
                    vecindad[1]=cel[ci-1][ncol-1];
                    vecindad[2]=cel[ci][ncol-1];
                    vecindad[3]=cel[0][ncol-1];
                    vecindad[4]=cel[0][cj];
                    vecindad[5]=cel[ci][cj+1];
                    vecindad[6]=cel[ci-1][cj];	
                }else if(cj==ncol-1){
                    vecindad[1]=cel[ci-1][cj-1];
                    vecindad[2]=cel[ci][cj-1];
                    vecindad[3]=cel[0][cj-1];	
                    vecindad[4]=cel[0][cj];
                    vecindad[5]=cel[ci][0];
                    vecindad[6]=cel[ci-1][cj];	
                }else{
                    vecindad[1]=cel[ci-1][cj-1];
                    vecindad[2]=cel[ci][cj-1];
                    vecindad[3]=cel[0][cj-1];
                    vecindad[4]=cel[0][cj];
                    vecindad[5]=cel[ci][cj+1];
                    vecindad[6]=cel[ci-1][cj];
                }
            }else if(cj==0){//si estas en todos los casos menos las esquinas, compara distinto para izquierda y derecha
		vecindad[1]=cel[ci-1][ncol-1];
		vecindad[2]=cel[ci][ncol-1];
		vecindad[3]=cel[ci+1][ncol-1];
		vecindad[4]=cel[ci+1][cj];
		vecindad[5]=cel[ci][cj+1];
		vecindad[6]=cel[ci-1][cj];
            }else if(cj==ncol-1){//si estas en todos los casos menos las esquinas, compara distinto para izquierda y derecha
		vecindad[1]=cel[ci-1][cj-1];
		vecindad[2]=cel[ci][cj-1];
		vecindad[3]=cel[ci+1][cj-1];
		vecindad[4]=cel[ci+1][cj];
		vecindad[5]=cel[ci][0];
		vecindad[6]=cel[ci-1][cj];	
            }else{//solo en el caso de las celdas no se tomen en cuenta ni esquinas ni las paredes, no pasa nada se evaluan todos
		vecindad[1]=cel[ci-1][cj-1];
		vecindad[2]=cel[ci][cj-1];
		vecindad[3]=cel[ci+1][cj-1];
		vecindad[4]=cel[ci+1][cj];
		vecindad[5]=cel[ci][cj+1];
		vecindad[6]=cel[ci-1][cj];
            }
	} else { //estamos en celdas impares del lattice
            // Odd columns sit r lower, so the neighbours become
            // (i-1,j),(i,j-1),(i+1,j),(i+1,j+1),(i,j+1),(i-1,j+1). An odd ci is never 0, so only
            // the wrap at nfil-1 and at the column ends is needed.
            if(cj==0){
                if(ci==nfil-1){
                    vecindad[1]=cel[ci-1][cj];	
                    vecindad[2]=cel[ci][ncol-1];
                    vecindad[3]=cel[0][cj];	
                    vecindad[4]=cel[0][cj+1];
                    vecindad[5]=cel[ci][cj+1];
                    vecindad[6]=cel[ci-1][cj+1];
		}else{
                    vecindad[1]=cel[ci-1][cj];
                    vecindad[2]=cel[ci][ncol-1];
                    vecindad[3]=cel[ci+1][cj];
                    vecindad[4]=cel[ci+1][cj+1];
                    vecindad[5]=cel[ci][cj+1];
                    vecindad[6]=cel[ci-1][cj+1];
                }	
            }else if(ci==nfil-1){
                if(cj==ncol-1){
                    vecindad[1]=cel[ci-1][cj];
                    vecindad[2]=cel[ci][cj-1];
                    vecindad[3]=cel[0][cj];
                    vecindad[4]=cel[0][0];
                    vecindad[5]=cel[ci][0];
                    vecindad[6]=cel[ci-1][0];	
                } else {
                    vecindad[1]=cel[ci-1][cj];
                    vecindad[2]=cel[ci][cj-1];
                    vecindad[3]=cel[0][cj];	
                    vecindad[4]=cel[0][cj+1];
                    vecindad[5]=cel[ci][cj+1];
                    vecindad[6]=cel[ci-1][cj+1];	
                }
            }else if(cj==ncol-1){
                vecindad[1]=cel[ci-1][cj];
		vecindad[2]=cel[ci][cj-1];
		vecindad[3]=cel[ci+1][cj];	
		vecindad[4]=cel[ci+1][0];
		vecindad[5]=cel[ci][0];
		vecindad[6]=cel[ci-1][0];
            }else{
                vecindad[1]=cel[ci-1][cj];
                vecindad[2]=cel[ci][cj-1];
                vecindad[3]=cel[ci+1][cj];
                vecindad[4]=cel[ci+1][cj+1];
                vecindad[5]=cel[ci][cj+1];
                vecindad[6]=cel[ci-1][cj+1];
            }
        }
	cel[ci][cj].setVecindad(vecindad);
    }//determinarvecindad
	
    /**
     * Se define el estado inicial de las celdas copiando el estado actual
     */
    public void edoinicial(boolean edit){
	//definir el estado inicial del lattice
	for(int i=0;i<nfil;i++){
            for(int j=0;j<ncol;j++){
                // Copies values, so edot can evolve without changing the saved start.
                edoinic[i][j]=edot[i][j];
            }
	}
    }
            
    public void actualiza_estado(){
	for(int i=0;i<nfil;i++)
            for(int j=0;j<ncol;j++)
                cel[i][j].setEstado(edot[i][j]);
    }
	
    /**
     * Copies reic into edoinic element by element and leaves edot and the cells unchanged. reic
     * must be at least nfil by ncol.
     */
    public void reestablecerInicial(short reic[][]){
	for(int i=0;i<nfil;i++)
            for(int j=0;j<ncol;j++){
                 edoinic[i][j]=reic[i][j];
            }
    }
	
    /**
     * Desactiva las celdas vivas del lattice
     */
    public void matrizvacia(){
        series1= new XYSeries("Grafica1");
        series2= new XYSeries("Grafica2");
	for(int i=0;i<nfil;i++)
            for(int j=0;j<ncol;j++){
		// Cells are replaced by new objects, so every neighbourhood must be rebuilt below. No
		// chart point is added here.
		cel[i][j]=new celula(i,j,(short) 0,me);
		edoinic[i][j]=0;
                edot[i][j]=0;
		gen=0;
            }
	//determinar la vecindad para todas las celulas
	for(int i=0;i<nfil;i++)
            for(int j=0;j<ncol;j++)
		determinarvecindad(i,j);
    }
    
    /* Vacia el lattice y activa al azar los porcentajes dados de celdas en estado 1 y 2 */
    public void matrizaleatoria(float pvivose1, float pvivose2){
	gen=0;
	matrizvacia();
	// Counts truncate, so 10x10 at 33.5 percent gives 33 cells. The two percentages must add to at
	// most 100, or the search for a free cell never ends.
	int nacidose1= (int)(pvivose1/100.0f*espacio);
        int nacidose2= (int)(pvivose2/100.0f*espacio);
	//Genera aleatoriamente el estado 1
	boolean ensayo;
	Random rand= new Random();
	int x=rand.nextInt(espacio);
	for(int i=0;i<nacidose1;i++){
            ensayo=false;
            while(ensayo==false){
                x=rand.nextInt(espacio);//numero aleatorio en rango cantidad de celulas
                int ai, aj;
                // Maps x to a distinct cell. With nfil=3, ncol=2, x=5 gives (2,1); otherwise, with
                // nfil=2, ncol=3, x=5 gives (1,2). Either way every cell is reached once.
                if(nfil>ncol){
                    ai=(int)Math.floor(x/(ncol));
                    aj=x%(ncol);
                }else{
                    aj=(int)Math.floor(x/(nfil));
                    ai=x%(nfil);
                }
                // Retries until it hits a state-0 cell, so picks get slower as the lattice fills.
                if(cel[ai][aj].getEstado()==0){
                    cel[ai][aj].setEstado((short) 1);
                    edot[ai][aj]=1;
                    ensayo=true;
                }
            }
	}
        rand= new Random();
        x=rand.nextInt(espacio);
        for(int i=0;i<nacidose2;i++){
            ensayo=false;
            while(ensayo==false){
                x=rand.nextInt(espacio);
                int ai, aj;
                if(nfil>ncol){
                    ai=(int)Math.floor(x/(ncol));
                    aj=x%(ncol);
                }else{
                    aj=(int)Math.floor(x/(nfil));
                    ai=x%(nfil);
                }
                // State 2 only takes cells still at 0, so it never overwrites state 1.
                if(cel[ai][aj].getEstado()==0){
                    cel[ai][aj].setEstado((short) 2);
                    edot[ai][aj]=2;
                    ensayo=true;
                }
            }
        }
	//determinar la vecindad para todas las celulas
	for(int i=0;i<nfil;i++)
            for(int j=0;j<ncol;j++)
                determinarvecindad(i,j);
        nc=vivos();
        series1.add(gen, nc.edo1);
        series2.add(gen, nc.edo2);
    }
	
    /**
     * Counts from edot, not from the cells, so it reflects the latest computed step. Values other
     * than 1 and 2 are not counted.
     */
    public ncel vivos(){
	int ned1=0, ned2=0;
	for(int i=0; i< nfil; i++)
            for(int j = 0; j < ncol; j++)
                switch(edot[i][j]){
                    case 1:
                        ned1++;
                        break;
                    case 2:
                        ned2++;
                        break;
                }
	return new ncel(ned1, ned2);
    }
}
