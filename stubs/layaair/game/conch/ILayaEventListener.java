// Stand-in for the LayaAir engine (layaair.*), a game engine that is not rebuilt here: the engine's events (it sends none).
package layaair.game.conch;

public interface ILayaEventListener {
    void ExitGame();

    void destory();
}
