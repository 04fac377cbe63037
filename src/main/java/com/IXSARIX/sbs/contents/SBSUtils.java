/*
 * Applies SBSProp scaling and SBSRProp rotation about a pivot point to three targets: a PoseStack,
 * the vertex arrays of baked quads, and the boxes of a VoxelShape. Each transform is built as move
 * to pivot, transform, move back, so the pivot point itself stays fixed. The rotation helpers pick
 * one per-axis matrix from cfg.axis(). The PoseStack methods change the given stack in place. The
 * quad methods build new quads from cloned vertex arrays, and the shape methods build new box
 * shapes, returning the input when there is nothing to change.
 */
package com.IXSARIX.sbs.contents;

import com.IXSARIX.sbs.api.SBSProp;
import com.IXSARIX.sbs.api.SBSRProp;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class SBSUtils {

    private SBSUtils() {}

    //Scaling
    /// Translate all vertices around the pivot point, then scale.
    public static void applyScale(PoseStack ps, SBSProp cfg) {
        // An all-1 scale returns before touching the stack, whatever the pivot, and the scaleShape
        // flag is not read here. With pivot (0.5, 0, 0.5) and scaleY 2, a vertex at y 1 ends at y
        // 2 while the bottom at y 0 stays put; without the two translations the scale would act
        // about the corner origin.
        if (cfg.isIdentity()) return;

        // 1. Move pivot to origin
        ps.m_252880_(cfg.pivotX(), cfg.pivotY(), cfg.pivotZ());
        // 2. Scale
        ps.m_85841_(cfg.scaleX(), cfg.scaleY(), cfg.scaleZ());
        // 3. Move back
        ps.m_252880_(-cfg.pivotX(), -cfg.pivotY(), -cfg.pivotZ());
    }

    //Rotating
    /// Rotate the Posestack around the pivot point
    public static void applyRotation(PoseStack ps, SBSRProp cfg) {
        // The switch covers all three axes, so q is always set. There is no identity shortcut
        // here: a 0° config still runs the three steps but leaves every point in place.
        Quaternionf q = switch (cfg.axis()){
            case X -> new Quaternionf().rotateX(cfg.angleRadians());
            case Y -> new Quaternionf().rotateY(cfg.angleRadians());
            case Z -> new Quaternionf().rotateZ(cfg.angleRadians());
        };

        ps.m_252880_(cfg.pivotX(), cfg.pivotY(), cfg.pivotZ());
        ps.m_252781_(q);
        ps.m_252880_(-cfg.pivotX(), -cfg.pivotY(), -cfg.pivotZ());
    }

    //Assist Stuff
    /// Transform a list of baked quads (scale)
    public static List<BakedQuad> transformQuads(List<BakedQuad> quads, SBSProp cfg) {
        // Create one matrix per unique config - cache if called every frame.
        Matrix4f mat = new Matrix4f()
                .translate(cfg.pivotX(), cfg.pivotY(), cfg.pivotZ())
                .scale(cfg.scaleX(), cfg.scaleY(), cfg.scaleZ())
                .translate(-cfg.pivotX(), -cfg.pivotY(), -cfg.pivotZ());

        // Only positions go through the matrix; normals and the face direction are copied
        // unchanged. With no identity check, an all-1 config still returns new quads with equal
        // data. Example: pivot 0.5 and scale 0.5 move x 1 to 0.75.
        List<BakedQuad> out = new ArrayList<>(quads.size());
        for (BakedQuad q : quads) {
            // The raw vertex data is 32 ints per quad (4 verts * 8 ints).
            int[] src = q.m_111303_();
            int[] dst = src.clone();          // work on a copy
            // Each of the 4 vertices takes 8 ints starting at i*8, and only ints 0 to 2 (x, y, z
            // as float bits) are rewritten, so the other five keep their cloned values.
            for (int i = 0; i < 4; i++) {
                int off = i * 8;
                float x = Float.intBitsToFloat(src[off]);
                float y = Float.intBitsToFloat(src[off + 1]);
                float z = Float.intBitsToFloat(src[off + 2]);

                // w is 1 so the matrix's pivot translations apply to the point.
                Vector4f v = new Vector4f(x, y, z, 1f);
                mat.transform(v);

                dst[off]     = Float.floatToIntBits(v.x());
                dst[off + 1] = Float.floatToIntBits(v.y());
                dst[off + 2] = Float.floatToIntBits(v.z());
            }
            out.add(new BakedQuad(dst, q.m_111305_(), q.m_111306_(),
                    q.m_173410_(), q.m_111307_(),
                    q.hasAmbientOcclusion()));
        }
        return out;
    }

    /// Transform a list of baked quads (rotate)
    public static List<BakedQuad> rotateQuads(List<BakedQuad> quads, SBSRProp cfg){

        //Prep the rotation matrices and save them
        Matrix4f rotateMatX = new Matrix4f().translate(cfg.pivotX(), cfg.pivotY(), cfg.pivotZ()).rotateX(cfg.angleRadians()).translate(-cfg.pivotX(), -cfg.pivotY(), -cfg.pivotZ());
        // All three per-axis matrices are built, but only the one chosen below is used; each is
        // pivot, rotate, unpivot, as in applyRotation.
        Matrix4f rotateMatY = new Matrix4f().translate(cfg.pivotX(), cfg.pivotY(), cfg.pivotZ()).rotateY(cfg.angleRadians()).translate(-cfg.pivotX(), -cfg.pivotY(), -cfg.pivotZ());
        Matrix4f rotateMatZ = new Matrix4f().translate(cfg.pivotX(), cfg.pivotY(), cfg.pivotZ()).rotateZ(cfg.angleRadians()).translate(-cfg.pivotX(), -cfg.pivotY(), -cfg.pivotZ());

        //>>Very Critical portion V<<
        Matrix4f rotateMat;
        // Z and X are matched explicitly; any other value falls to the Y matrix.
        if(cfg.axis() == Direction.Axis.Z){
            rotateMat = rotateMatZ;
        }else if(cfg.axis() == Direction.Axis.X){
            rotateMat = rotateMatX;
        }else{
            rotateMat = rotateMatY;
        }
        //>>Very Critical portion ^<<

        //Prep the output list
        List<BakedQuad> out = new ArrayList<>(quads.size());

        // Each quad is written into its own cloned array, so the source quads are never altered.
        for(BakedQuad q : quads){
            int[] src = q.m_111303_();
            int[] dst = src.clone();

            for(int i = 0; i < 4; i++){
                int off = i * 8;
                float x = Float.intBitsToFloat(src[off]);
                float y = Float.intBitsToFloat(src[off + 1]);
                float z = Float.intBitsToFloat(src[off + 2]);

                Vector4f v = new Vector4f(x, y, z, 1f);
                rotateMat.transform(v);

                dst[off] = Float.floatToIntBits(v.x());
                dst[off + 1] = Float.floatToIntBits(v.y());
                dst[off + 2] = Float.floatToIntBits(v.z());

                // The normal, three signed bytes in the vertex's last int, turns with the quad.
                int n = src[off + 7];
                // transformDirection ignores translation, so the pivot has no effect on the
                // normal; a +X normal of 127 turned 90° about Y comes out near (0, 0, -127).
                Vector3f normal = rotateMat.transformDirection(new Vector3f((byte) n, (byte) (n >> 8), (byte) (n >> 16)));
                // The 0xFF000000 mask keeps the top byte, and each rounded component is cut to 8
                // bits, so -127 packs as 0x81 in the z byte.
                dst[off + 7] = (n & 0xFF000000) | (Math.round(normal.x()) & 0xFF) | (Math.round(normal.y()) & 0xFF) << 8 | (Math.round(normal.z()) & 0xFF) << 16;
            }

            // Keeps every other property of the source quad; the face turns to the one nearest its rotated normal.
            out.add(new BakedQuad(dst, q.m_111305_(), Direction.m_252919_(rotateMat, q.m_111306_()), q.m_173410_(), q.m_111307_(), q.hasAmbientOcclusion()));
        }

        return out;
    }

    /// Transform a voxel shape (Translate)
    public static VoxelShape translateShape(VoxelShape shape, SBSRProp cfg){
        //Prep the rotation matrices and save them
        Matrix4f rotateMatX = new Matrix4f().translate(cfg.pivotX(), cfg.pivotY(), cfg.pivotZ()).rotateX(cfg.angleRadians()).translate(-cfg.pivotX(), -cfg.pivotY(), -cfg.pivotZ());
        Matrix4f rotateMatY = new Matrix4f().translate(cfg.pivotX(), cfg.pivotY(), cfg.pivotZ()).rotateY(cfg.angleRadians()).translate(-cfg.pivotX(), -cfg.pivotY(), -cfg.pivotZ());
        Matrix4f rotateMatZ = new Matrix4f().translate(cfg.pivotX(), cfg.pivotY(), cfg.pivotZ()).rotateZ(cfg.angleRadians()).translate(-cfg.pivotX(), -cfg.pivotY(), -cfg.pivotZ());

        //>>Very Critical portion V<<
        Matrix4f rotateMat;
        if(cfg.axis() == Direction.Axis.Z){
            rotateMat = rotateMatZ;
        }else if(cfg.axis() == Direction.Axis.X){
            rotateMat = rotateMatX;
        }else{
            rotateMat = rotateMatY;
        }
        //>>Very Critical portion ^<<

        List<AABB> boxes = shape.m_83299_();
        // A shape with no boxes has nothing to move and comes back as the same instance.
        if(boxes.isEmpty()){
            return shape;
        }

        //Find rotating offset
        AABB bound = shape.m_83215_();
        // The centre comes from the bounds of the whole shape, so every box gets the same offset.
        Vector3f centre = new Vector3f(
                (float) (bound.f_82288_ + bound.f_82291_) / 2,
                (float) (bound.f_82289_ + bound.f_82292_) / 2,
                (float) (bound.f_82290_ + bound.f_82293_) / 2
        );
        // Copied because transforming works in place and centre must stay the unrotated centre.
        Vector3f rotatedCentre = new Vector3f(centre);
        // transformPosition includes the pivot translations, so rotatedCentre is where the centre
        // lands when swung about the pivot.
        rotateMat.transformPosition(rotatedCentre);




        // sub works in place and returns rotatedCentre, so offset is that same vector. Example:
        // pivot (0.5, 0.5, 0.5), 90° about Y, a box spanning x 0 to 0.5 and z 0 to 1: the centre
        // (0.25, 0.5, 0.5) lands near (0.5, 0.5, 0.75), giving offset (0.25, 0, 0.25).
        Vector3f offset = rotatedCentre.sub(centre);

        VoxelShape[] parts = new VoxelShape[boxes.size()];
        for(int i = 0; i < boxes.size(); i++){
            // Each box is offset by that vector but keeps its size and axis-aligned extents, so
            // the shape is shifted, not turned; the box above ends at x 0.25 to 0.75 and z 0.25 to
            // 1.25.
            AABB b = boxes.get(i).m_82383_(new Vec3(offset));

            parts[i] = Shapes.m_166049_(b.f_82288_, b.f_82289_, b.f_82290_, b.f_82291_, b.f_82292_, b.f_82293_);
        }
        // A single box is returned as its own shape; more are joined through Shapes.m_83124_
        // seeded with Shapes.m_83040_().
        return parts.length == 1
                ? parts[0]
                : Shapes.m_83124_(
                Shapes.m_83040_(),
                parts
        );
    }

    /// Transform a voxel shape (Scale)
    public static VoxelShape scaleShape(VoxelShape shape, SBSProp cfg) {
        // Returns the shape unchanged when shape.m_83281_() is true or the scale is all 1; the
        // scaleShape flag is not consulted here.
        if (shape.m_83281_() || cfg.isIdentity()) return shape;

        List<AABB> boxes = shape.m_83299_();
        if (boxes.isEmpty()) return shape;

        VoxelShape[] parts = new VoxelShape[boxes.size()];
        for (int i = 0; i < boxes.size(); i++) {
            AABB b = boxes.get(i);

            // Each corner moves to pivot + (corner - pivot) * scale: with pivot 0.5 and scale 0.5
            // an edge from 0 to 1 becomes 0.25 to 0.75, and a 0 scale collapses it onto the pivot
            // plane.
            double nx = cfg.pivotX() + (b.f_82288_ - cfg.pivotX()) * cfg.scaleX();
            double ny = cfg.pivotY() + (b.f_82289_ - cfg.pivotY()) * cfg.scaleY();
            double nz = cfg.pivotZ() + (b.f_82290_ - cfg.pivotZ()) * cfg.scaleZ();

            double mx = cfg.pivotX() + (b.f_82291_ - cfg.pivotX()) * cfg.scaleX();
            double my = cfg.pivotY() + (b.f_82292_ - cfg.pivotY()) * cfg.scaleY();
            double mz = cfg.pivotZ() + (b.f_82293_ - cfg.pivotZ()) * cfg.scaleZ();

            // min and max reorder the corners because a negative scale swaps them: pivot 0.5 and
            // scale -1 turn 0 to 1 into 1 to 0, stored back as 0 to 1.
            parts[i] = Shapes.m_166049_(
                    Math.min(nx, mx), Math.min(ny, my), Math.min(nz, mz),
                    Math.max(nx, mx), Math.max(ny, my), Math.max(nz, mz)
            );
        }

        // Same joining as translateShape: a single box is returned directly.
        return parts.length == 1
                ? parts[0]
                : Shapes.m_83124_(
                Shapes.m_83040_(),
                parts
        );
    }
}
