package example.grpc;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;

public final class GreetingsOuterClass {

    private static Descriptors.FileDescriptor descriptor;

    private GreetingsOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    static {
        java.lang.String[] descriptorData = {
                "\n" +
                        "\u000fGreetings.proto\u0012\fexample.grpc" +
                        "\u001a\u001bgoogle/protobuf/empty.proto\u001a\u0017common/GreetingId.proto" +
                        "\u001a\u001ccommon/GreetingRequest.proto\u001a\u001dcommon/GreetingResponse.proto" +
                        "2\u00ff\u0002\n\tGreetings\u0012O\n" +
                        "\u0006create\u0012$.example.grpc.common.GreetingRequest\u001a\u001f.example.grpc.common.GreetingId\u0012M\n" +
                        "\u0003get\u0012\u001f.example.grpc.common.GreetingId\u001a%.example.grpc.common.GreetingResponse\u0012G\n" +
                        "\u0004list\u0012\u0016.google.protobuf.Empty\u001a%.example.grpc.common.GreetingResponse0\u0001\u0012A\n" +
                        "\u0006remove\u0012\u001f.example.grpc.common.GreetingId\u001a\u0016.google.protobuf.Empty\u0012F\n" +
                        "\u0006update\u0012$.example.grpc.common.GreetingRequest\u001a\u0016.google.protobuf.EmptyB\u0016\n" +
                        "\fexample.grpcP\u0001\u00a2\u0002\u0003HLWb\u0006proto3"
        };

        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };

        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
                com.google.protobuf.EmptyProto.getDescriptor(),
                example.grpc.common.GreetingIdOuterClass.getDescriptor(),
                example.grpc.common.GreetingRequestOuterClass.getDescriptor(),
                example.grpc.common.GreetingResponseOuterClass.getDescriptor(),
        }, assigner);
        com.google.protobuf.EmptyProto.getDescriptor();

        example.grpc.common.GreetingIdOuterClass.getDescriptor();

        example.grpc.common.GreetingRequestOuterClass.getDescriptor();

        example.grpc.common.GreetingResponseOuterClass.getDescriptor();

    }
}
