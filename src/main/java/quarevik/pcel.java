package quarevik;

//Se crea una clase para retornar una celda de un
//lattice hexagonal segun las coordenadas donde se haga clic
class pcel
{
	// indica si se encontro una celda valida
	public boolean valida;
	// coordenada x del hexagono clickeado
	public int x;
	// coordenada y del hexagono clickeado
	public int y;
	
	// Se inicializa en un estado incorrecto
	// para saber que todavia no se inicializo
	pcel()
	{
        valida=false;
		x=0;
        y=0;
	}
	/**
	 * x and y should index the lattice only when valida is true, as the click handler checks.
	 */
	pcel(boolean valida, int cx, int cy)
	{
        this.valida=valida;
		x=cx;
        y=cy;
	}
}
