/*
 * A Swing panel showing a JFreeChart bar chart of the two series held by pj.ju. The constructor
 * builds the chart and wraps it in one ChartPanel. refreshgraf rebuilds the dataset and the chart
 * and swaps the new chart into that same ChartPanel. createDataset puts series1 and series2 into a
 * collection, then into a bar dataset of width 1.
 */
package quarevik;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.IntervalXYDataset;
import org.jfree.data.xy.XYBarDataset;
import org.jfree.data.xy.XYSeriesCollection;

class panelgrafica extends JPanel {
    paneljuego pj;
    JFreeChart chart;
    IntervalXYDataset dataset;
    ChartPanel chartPanel;
    
    /**
     * pn and pn.ju must be non-null here, since createDataset reads their series during
     * construction.
     */
    panelgrafica(paneljuego pn){
        super();
        pj=pn;
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        dataset = createDataset();
        chart = ChartFactory.createXYBarChart(
            "Automatas vivos en el tiempo",      // chart title
            "Tiempo",                      // domain axis label
            false,                     // date axis rather than numeric axis
            "Automatas vivos",                      // range axis label
            dataset,                         // data
            PlotOrientation.VERTICAL,
            true,                     // include legend
            false,
            false
            );
        chart.setBackgroundPaint(Color.white);
        final XYPlot plot = chart.getXYPlot();
        NumberAxis domainAxis = (NumberAxis) plot.getDomainAxis();
        // Integer tick units keep the time labels as whole numbers.
        domainAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        chartPanel = new ChartPanel(chart);
        chartPanel.setPreferredSize(new Dimension(500, 300));
        this.add(chartPanel);
    }
    
    public void refreshgraf(){
        // The old collection lets go of the long-lived series, so they keep no listener to it.
        ((XYSeriesCollection)((XYBarDataset)dataset).getUnderlyingDataset()).removeAllSeries();
        dataset = createDataset();
        chart = ChartFactory.createXYBarChart(
            "Celulas vivas en el tiempo",      // chart title
            "Tiempo",                      // domain axis label
            false,                     // date axis rather than numeric axis
            "Celulas vivos",                      // range axis label
            dataset,                         // data
            PlotOrientation.VERTICAL,
            true,                     // include legend
            false,
            false
            );
        chart.setBackgroundPaint(Color.white);
        final XYPlot plot = chart.getXYPlot();
        NumberAxis domainAxis = (NumberAxis) plot.getDomainAxis();
        domainAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        // Reusing the existing ChartPanel keeps it in this panel's layout without removing and
        // re-adding a component.
        chartPanel.setChart(chart);
        chartPanel.setPreferredSize(new Dimension(500, 300));
    }
    
    public IntervalXYDataset createDataset(){
        // The series are held by reference, not copied, so points added to them later show up in
        // the chart.
        XYSeriesCollection collection = new XYSeriesCollection();
        collection.addSeries(pj.ju.series1);
        collection.addSeries(pj.ju.series2);
        // A bar width of 1.0 matches integer time steps, so neighbouring bars touch.
        return new XYBarDataset(collection, 1.0D);
    }
}
