package app.garlevel.vizzweb.androidapp.Interfaces;

import app.garlevel.vizzweb.androidapp.GoogleDirections.Route;

import java.util.List;

/**
 * Listener for a directions lookup: a start notice, then the routes once they are parsed.
 */
public interface DirectionFinderListener {
        void onDirectionFinderStart();
        /**
         * The list holds every route found, even though the parameter name is singular.
         */
        void onDirectionFinderSuccess(List<Route> route);
        }
